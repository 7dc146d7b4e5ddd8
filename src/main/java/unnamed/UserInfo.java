package unnamed;

import java.io.Serializable;

/**
 * The signed-in user as the app knows them. The server tells users apart by the login string, so
 * the id stays 0 until a login gives one. Other users, as posts and profiles show them, have their
 * name and picture too.
 */
public final class UserInfo implements Serializable {
	public long userId;
	public String nickname;
	public String avatarUrl;
}
