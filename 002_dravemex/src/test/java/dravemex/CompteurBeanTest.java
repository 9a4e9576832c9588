package dravemex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompteurBeanTest {
  @Rule
  public TemporaryFolder dossier = new TemporaryFolder();

  private CompteurBean compteur(String nom) {
    CompteurBean bean = new CompteurBean();
    bean.setChemin(dossier.getRoot() + File.separator);
    bean.setCompteur(nom);
    return bean;
  }

  private static void ecrire(Path fichier, long valeur) throws IOException {
    Files.write(fichier, ByteBuffer.allocate(8).putLong(valeur).array());
  }

  @Test
  public void compteIncrementeEtEnregistre() throws IOException {
    Path fichier = dossier.newFolder("compteurs").toPath().resolve("visites");
    ecrire(fichier, 41);
    CompteurBean bean = compteur("visites");
    assertEquals("42", bean.getCompte());
    assertEquals("43", bean.getCompte());
    assertEquals(43, ByteBuffer.wrap(Files.readAllBytes(fichier)).getLong());
  }

  @Test(expected = IOException.class)
  public void nomHorsDuDossierRefuse() throws IOException {
    dossier.newFolder("compteurs");
    ecrire(dossier.getRoot().toPath().resolve("x"), 41);
    compteur("../x").getCompte();
  }
}
