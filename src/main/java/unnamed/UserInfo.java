package unnamed;

/**
 * The signed-in user as the app knows them. The server tells users apart by the login string, so
 * the id stays 0 until a login gives one. The people of a conversation come with their name,
 * picture and description.
 */
public final class UserInfo {
	public long userId;
	public String name;
	public String avatarUrl;
	public OrderStatus description;
}
