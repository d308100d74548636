// Stand-in for the class that held the app's hidden strings. It holds none: the config address
// comes from the setting "configBaseUrl", which points at the config server to use.
package encrypt.pck;

public class JiaMiEncrypted {

    public static String configBaseUrl = System.getProperty("configBaseUrl", "http://localhost/config");
}
