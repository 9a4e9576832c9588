/*
 * Checks a file-backed visit counter set up through setCompteur. Each test seeds an eight-byte
 * long in a temporary "compteurs" folder, calls getCompte, then compares the returned text with
 * the value left on disk.
 */
package dravemex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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
    // ByteBuffer is big-endian, which matches the getLong reads below, so a seeded 41 makes the
    // first getCompte return "42".
    Files.write(fichier, ByteBuffer.allocate(8).putLong(valeur).array());
  }

  @Test
  public void compteIncrementeEtEnregistre() throws IOException {
    Path fichier = dossier.newFolder("compteurs").toPath().resolve("visites");
    ecrire(fichier, 41);
    CompteurBean bean = compteur("visites");
    assertEquals("42", bean.getCompte());
    assertEquals("43", bean.getCompte());
    // Starting from 41, two calls must leave 43 on disk, so each increment has to reach the file.
    assertEquals(43, ByteBuffer.wrap(Files.readAllBytes(fichier)).getLong());
  }

  @Test(expected = IOException.class)
  public void nomHorsDuDossierRefuse() throws IOException {
    dossier.newFolder("compteurs");
    ecrire(dossier.getRoot().toPath().resolve("x"), 41);
    // "../x" would reach the file seeded next to "compteurs", so the call must throw instead of
    // counting it.
    compteur("../x").getCompte();
  }

  @Test
  public void appelsSimultanesNePerdentAucuneVisite() throws Exception {
    Path fichier = dossier.newFolder("compteurs").toPath().resolve("visites");
    ecrire(fichier, 0);
    // Half the calls share one bean, as the application-scope page does; the others use their own.
    CompteurBean partage = compteur("visites");
    ExecutorService pool = Executors.newFixedThreadPool(8);
    List<Future<String>> appels = new ArrayList<>();
    for (int i = 0; i < 400; i++) {
      // Even indexes reuse the shared bean and odd ones get a fresh bean, so no two calls may read
      // the same value, whether they use one bean or two.
      CompteurBean bean = i % 2 == 0 ? partage : compteur("visites");
      appels.add(pool.submit(bean::getCompte));
    }
    Set<String> valeurs = new HashSet<>();
    for (Future<String> appel : appels) {
      valeurs.add(appel.get());
    }
    pool.shutdown();
    // From 0, 400 increments with none lost return exactly 1 through 400, and any duplicate makes
    // the set smaller.
    assertEquals(400, valeurs.size());
    assertEquals(400, ByteBuffer.wrap(Files.readAllBytes(fichier)).getLong());
  }
}
