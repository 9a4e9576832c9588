/*
 * Keeps persistent counters, each stored as one eight-byte long in a file under chemin plus
 * "compteurs/". After setChemin and setFichier, getCompte reads, increments and rewrites the
 * counter under a lock shared by all instances.
 */
package dravemex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

public class CompteurBean implements Serializable 
{ 
  static RandomAccessFile fichier;
  String compteur,chemin;
  
  public CompteurBean ()
  { 
  }
  public void setFichier (String quel) 
  {
	compteur = quel;
  }	
  public void setChemin (String ou) 
  {
	chemin = ou;
  }
  public String getCompte () throws IOException
  {
	long n = -1;
     // Mise en exclusion mutuelle par synchronized, commune à toutes les instances
	synchronized(CompteurBean.class) {
	   fichier = new RandomAccessFile(fichierCompteur(chemin+"compteurs/", compteur),"rw");
	   try {
	      // An empty file makes readLong throw EOFException, so each counter file must already
	      // hold its eight bytes.
	      n = fichier.readLong();
	      fichier.seek(0);
	      fichier.writeLong(n+1);
	   } finally {
	      fichier.close ();
	   }
	 }
	return n+1+"";
  }
  private static File fichierCompteur (String dossier, String nom) throws IOException
  {
	File base = new File(dossier).getCanonicalFile();
	File f = new File(dossier+nom).getCanonicalFile();
	// Rejects names that resolve to the folder itself or outside it, such as "../x".
	if (f.equals(base) || !f.toPath().startsWith(base.toPath()))
	   throw new IOException("Compteur invalide : "+nom);
	return f;
  }
}
