<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:useBean id="compteur" class="dravemex.CompteurBean" scope="application">
  <jsp:setProperty name="compteur" property="chemin" value='<%= application.getRealPath("/") + "/" %>' />
  <jsp:setProperty name="compteur" property="compteur" value="visites" />
</jsp:useBean>
<html>
<body>
<p>Visites : <jsp:getProperty name="compteur" property="compte" /></p>
</body>
</html>
