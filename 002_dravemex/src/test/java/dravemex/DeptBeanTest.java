package dravemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// Needs base1 loaded from base1.sql, as .ci/run does.
public class DeptBeanTest {
  private static DeptBean chercher(String nom) {
    DeptBean bean = new DeptBean();
    bean.setDepartement(nom);
    return bean;
  }

  private static void assertVide(DeptBean bean) {
    assertNull(bean.getDepartement());
    assertNull(bean.getCode());
    assertNull(bean.getRegion());
    assertNull(bean.getPrefecture());
  }

  @Test
  public void nomTapeAvecEspacesTrouveLeDepartement() {
    DeptBean bean = chercher(" Val d 'Oise ");
    assertEquals("Val-d'Oise", bean.getDepartement());
    assertEquals("95", bean.getCode());
    assertEquals("Île-de-France", bean.getRegion());
    assertEquals("Cergy", bean.getPrefecture());
  }

  @Test
  public void nomInconnuLaisseToutVide() {
    assertVide(chercher("Bretagne"));
  }

  @Test
  public void nomFaitDEspacesLaisseToutVide() {
    assertVide(chercher("   "));
  }
}
