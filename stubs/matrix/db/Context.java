// Stand-in for a platform database session; all share one database, from stubs/matrix.properties.
package matrix.db;

import java.io.FileReader;
import java.util.Properties;

public class Context {

	static final Properties DATABASE = new Properties();

	static {
		try (FileReader reader = new FileReader("stubs/matrix.properties")) {
			DATABASE.load(reader);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}
}
