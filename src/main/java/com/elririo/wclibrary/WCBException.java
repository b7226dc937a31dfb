package com.elririo.wclibrary;

import java.io.PrintWriter;

public class WCBException extends Exception {
  public WCBException() {
  }

  /**
   * The alert is written to the output when the exception is created, before it is thrown. A null
   * message writes nothing.
   */
  public WCBException(PrintWriter out, String msg) {
     super(msg);
     if (msg != null) {
     	out.println("<script>");
     	out.println("alert(\"" + escapeForScript(msg) + "\")");
     	out.println("</script>");
     }
  }

  // Makes the message safe inside a double-quoted JavaScript string within a script tag
  private static String escapeForScript(String msg) {
     // Backslashes are doubled first so the escapes added after them stay single. Example: a"b
     // becomes a\"b.
     return msg.replace("\\", "\\\\")
               .replace("\"", "\\\"")
               .replace("\r", "\\r")
               .replace("\n", "\\n")
               .replace("<", "\\u003C");
  }
}
