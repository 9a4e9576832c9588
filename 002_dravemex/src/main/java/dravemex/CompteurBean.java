package dravemex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

public class CompteurBean implements Serializable {

  private String compteur;
  private String chemin;
  private static RandomAccessFile fichier;
  private long  compte;

   /**
   * Donne le nom du fichier dans lequel sera stocké le compteur .
   * @param s le nom du compteur.
   */

  public void setCompteur(String s) {
     compteur = s;
  }

  /**
   * Donne le chemin de la racine du répertoire du compteur .
   * @param s le chemin du compteur.
   */
  public void setChemin(String s) {
     chemin = s;
  }


 /**
   * Retourne la valeur du compteur et incrémente la valeur de 1.
   * retourne la valeur sous forme de chaine .
   *
   */
  public String getCompte() throws IOException {
     synchronized (CompteurBean.class) {
        compte = -1;
        // The file must already hold at least eight bytes; on a shorter one, readLong throws
        // EOFException before anything is written.
        fichier = new RandomAccessFile(fichierCompteur(),"rw");
        try {
           compte = fichier.readLong();
           fichier.seek(0);
           // The incremented value is both stored and returned, so a file holding 41 becomes 42
           // and the call returns "42".
           fichier.writeLong(++compte);
        } finally {
           fichier.close();
        }

        return ""+compte ;
     }
  }

  private String fichierCompteur() throws IOException {
     // chemin is joined without a separator, so it must end with one: "/srv/" gives
     // "/srv/compteurs/visites".
     String repertoire = chemin+"compteurs/";
     String nom = repertoire+compteur;
     String base = new File(repertoire).getCanonicalPath();
     String cible = new File(nom).getCanonicalPath();
     // Rejects names whose canonical form leaves compteurs/, such as "../x", and also the
     // directory itself.
     if (!cible.startsWith(base + File.separator)) {
        throw new IOException("Nom de compteur invalide : " + compteur);
     }
     return nom;
  }

}
