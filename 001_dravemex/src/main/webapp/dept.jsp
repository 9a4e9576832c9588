<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:useBean id="dept" class="dravemex.DeptBean" scope="request" />
<jsp:setProperty name="dept" property="departement" param="departement" />
<html>
<body>
<form method="get" action="dept.jsp">
  Département : <input type="text" name="departement" />
  <input type="submit" value="Chercher" />
</form>
<p>Département : <jsp:getProperty name="dept" property="departement" /></p>
<p>Code : <jsp:getProperty name="dept" property="code" /></p>
<p>Région : <jsp:getProperty name="dept" property="region" /></p>
<p>Préfecture : <jsp:getProperty name="dept" property="prefecture" /></p>
</body>
</html>
