/*
 * Looks up a department in the MySQL table regions and holds its name, code, region and
 * prefecture. setDepartement normalises the given name, queries the row whose Departement column
 * equals it, and copies four columns into the fields that the getters return.
 */
package dravemex;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DeptBean implements Serializable
{ private String departement, code, region, prefecture;
  public DeptBean ()
  {}
  public void setDepartement (String dept)
  { String[] res = getResult(dept); 
    // The row's columns are code, name, prefecture and region, which is why the indexes are
    // shuffled here.
    departement=res[0];
    code=res[1];
    region=res[2];
    prefecture=res[3];
  }
  public String getCode ()
  {return code;
  }
  public String getRegion ()
  { return region;
  }
  public String getPrefecture ()
  { return prefecture;
  }
  public String getDepartement ()
  { return departement;
  }
  private String[] getResult (String dept) {
    dept = normalise(dept);
    String[] result = new String[4];
    // A driver load failure is only printed, and the connection attempt below still runs.
    try
    { Class.forName("org.gjt.mm.mysql.Driver").newInstance();
    }
    catch (Exception E)   
    { System.err.println("Chargement du pilote impossible.");
      System.err.println(E);
    }
    Connection con=null;
    try 
    { con=DriverManager.getConnection(
              "jdbc:mysql://localhost/base1?user=client&password=CHANGEME");
      PreparedStatement st=con.prepareStatement("SELECT * from regions where "+
                                   "(Departement=?)");
      st.setString(1, dept);
      ResultSet rs=st.executeQuery();
      // When no row matches, getString throws SQLException, which is only logged, so every field
      // is left null.
      rs.next();
      result[0]=rs.getString(2);
      result[1]=rs.getString(1);
      result[2]=rs.getString(4);
      result[3]=rs.getString(3);
      rs.close();
      st.close();
    } catch (SQLException ex) {
           System.err.println("***** SQLException : *****");
           while(ex != null)
           { System.out.println("Message :     " + ex.getMessage());
             System.out.println("Etat :        " + ex.getSQLState());
             System.out.println("Code Erreur : " + ex.getErrorCode() + "\n");
             ex = ex.getNextException();
           }
    }
    finally
    { try { if (con != null) con.close(); } catch (SQLException ex) {}
    }
    return result;
  }     
  // Remplace les suites d'espaces par un tiret, sans tiret avant une
  // apostrophe ni en fin de chaîne
  private String normalise (String dept) {
    StringBuffer result = new StringBuffer(dept.length());   
    // first is true at the start and after a dash or apostrophe, so leading spaces add nothing and
    // a run of spaces adds one dash.
    boolean first=true;
    for (int c=0; c<dept.length(); c++) {
      char x = dept.charAt(c);
      if (x==' ') 
      { 
        if (!first)
        { first = true;
          // For example, "Val  d 'Oise " becomes "Val-d'Oise": the double space gives one dash,
          // the dash before the apostrophe is removed, and the trailing dash is dropped at the
          // end.
          result.append('-');
        }
      }
      else 
      { if (x=='\'') 
        { if (first && result.length() > 0) 
          { result.deleteCharAt(result.length()-1); 
          }
          first=true;
        }
        else 
          first = false;
        result.append(x);
      }
    }
    if (first && result.length() > 0) result.deleteCharAt(result.length()-1);
    return result.toString();
  }
}
