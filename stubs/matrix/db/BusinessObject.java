// Stand-in for the hosting platform's business object, kept in the database of Context.
package matrix.db;

public class BusinessObject {

	private final String id;

	public BusinessObject(String id) {
		this.id = id;
	}

	public String getAttributeValue(Context context, String name) {
		return Context.DATABASE.getProperty(id + "." + name);
	}

	public void setAttributeValue(Context context, String name, String value) {
		Context.DATABASE.setProperty(id + "." + name, value);
	}

	public String[] getRelatedObjectIds(Context context, String relationship) {
		String ids = Context.DATABASE.getProperty(id + ".from[" + relationship + "]", "");
		return ids.isEmpty() ? new String[0] : ids.split(",");
	}
}
