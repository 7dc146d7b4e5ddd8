package unnamed;

import java.io.Serializable;

/**
 * The signed-in user as the app knows them. The server tells users apart by the login string, so
 * the id stays 0 until a login gives one. Other users, as posts, profiles and conversations show
 * them, have their name, picture and description too.
 */
public final class UserInfo implements Serializable {
	/**
	 * A long, so ids beyond int range keep their value; 0 means none given yet.
	 */
	public long userId;
	public String name;
	public String avatarUrl;
	public OrderStatus description;
	public String nickname;
}
