/*
 * Checks department lookup against the base1 MySQL database. Each test gives a bean a typed name,
 * then reads its four getters, which must either match a stored department or all stay null.
 */
package dravemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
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
    // The input has outer spaces, a space where the stored name has a hyphen, and a space before
    // the apostrophe, and it must still match.
    DeptBean bean = chercher(" Val d 'Oise ");
    assertEquals("Val-d'Oise", bean.getDepartement());
    assertEquals("95", bean.getCode());
    assertEquals("Île-de-France", bean.getRegion());
    assertEquals("Cergy", bean.getPrefecture());
  }

  private static int connexionsOuvertes() throws SQLException {
    // The count includes this helper's own connection, which is open both before and after, so it
    // cancels out.
    try (Connection con = DriverManager.getConnection(
            "jdbc:mysql://localhost/base1?user=client&password=CHANGEME");
        ResultSet rs = con.createStatement()
            .executeQuery("SHOW GLOBAL STATUS LIKE 'Threads_connected'")) {
      rs.next();
      return rs.getInt(2);
    }
  }

  @Test
  public void nomInconnuLaisseToutVideEtFermeLaConnexion() throws SQLException {
    int avant = connexionsOuvertes();
    for (int i = 0; i < 5; i++) {
      assertVide(chercher("Bretagne"));
    }
    // Five leaked connections would push the count to at least avant + 5, and the strict bound
    // still allows a little other server activity.
    assertTrue(connexionsOuvertes() < avant + 5);
  }
}
