package dravemex;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DeptBean implements Serializable {

	private String departement; // le département
	private String code; // son code
	private String region; // sa région
	private String prefecture; // son chef lieu

	/**
	 * setDepartement remplit les variables privées de la classe DeptBean grâce
	 * à un tableau donné par methode privee getResult().
	 * 
	 * @param s
	 *            le nom du département dont il faut remplir les champs.
	 */
	public void setDepartement(String s) {
		// ajoute l'enregistrement récupéré dans la base de données
		// aux variables privées de la classe.
		String tab[] = getResult(s);
		this.departement = tab[0];
		this.code = tab[1];
		this.region = tab[2];
		this.prefecture = tab[3];
		System.out.println(this.departement);
		System.out.println(this.code);
		System.out.println(this.region);
		System.out.println(this.prefecture);
	}

	public String getCode() {
		return this.code;
	}

	public String getRegion() {
		return this.region;
	}

	public String getPrefecture() {
		return this.prefecture;
	}

	public String getDepartement() {
		return this.departement;
	}

	private String[] getResult(String s) {
		String nom = normalise(s), schaine[] = new String[4];
		try {
			Class.forName("org.gjt.mm.mysql.Driver").newInstance();
		} catch (Exception E) {
			System.err.println("Chargement du pilote impossible.");
			System.err.println(E);
		}
		Connection cnx = null;
		try {
			cnx = DriverManager
					.getConnection("jdbc:mysql://localhost/base1?user=client&password=CHANGEME");
			PreparedStatement stmt = cnx
					.prepareStatement("SELECT * from regions where (Departement=?)");
			stmt.setString(1, nom);
			ResultSet rst = stmt.executeQuery();
			rst.next();
			// Columns are read by position (1 code, 2 name, 3 prefecture, 4 region) and reordered
			// into the array layout that setDepartement expects.
			schaine[0] = rst.getString(2);
			schaine[1] = rst.getString(1);
			schaine[2] = rst.getString(4);
			schaine[3] = rst.getString(3);
			rst.close();
			stmt.close();
		} catch (SQLException E) {
			System.err.println("***** SQLException : *****");
			while (E != null) {
				System.out.println("Message :     " + E.getMessage());
				System.out.println("Etat :        " + E.getSQLState());
				System.out.println("Code Erreur : " + E.getErrorCode() + "\n");
				E = E.getNextException();
			}
		} finally {
			try {
				if (cnx != null)
					cnx.close();
			} catch (SQLException Se) {
			}
		}
		// After an SQLException, any entries not yet filled stay null, so the getters can return
		// null.
		return schaine;
	}

	// remplace les espaces par des tirets et supprime le caractère
	// précédant une apostrophe ainsi que le dernier caractère ajouté
	// après un espace ou une apostrophe
	private String normalise(String s) {
		StringBuffer sb = new StringBuffer(s.length());
		boolean premier = true;
		char c;
		for (int i = 0; i < s.length(); i++) {
			c = s.charAt(i);
			// Leading spaces are dropped and a run of spaces becomes one hyphen, because premier
			// starts true and stays true until a non-space arrives.
			if (c == ' ') {
				if (!premier) {
					premier = true;
					sb.append('-');
				}
			} else {
				if (c == '\'') {
					if (premier && sb.length() > 0) {
						// An apostrophe right after a space drops the hyphen just added, so "l 'x"
						// becomes "l'x".
						sb.deleteCharAt(sb.length() - 1);
					}
					premier = true;
				} else {
					premier = false;
				}
				sb.append(c);
			}
		}
		if (premier && sb.length() > 0) {
			// Removes a trailing hyphen or apostrophe, so "Alpes  de Haute Provence " gives
			// "Alpes-de-Haute-Provence".
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

}
