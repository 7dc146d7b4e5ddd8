/*
 * User info view: it inflates user_info, sets the title, and fills the name and password lines
 * from the login preferences. When the stored password is empty, it shows a no-password text
 * instead. The login text gets a LogoutClickListener holding the stored login string, which
 * decides between the logout and login dialogs.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client182.R;
import cn.zhui.client182.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoView(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        
        inflate(context, R.layout.user_info, this);
        
        activity.setTitleText(getResources().getString(R.string.user_info), null);
        
        SharedPreferences sp = activity.getSharedPreferences("login", Service.MODE_PRIVATE);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        
        TextView userText = (TextView)findViewById(R.id.iduserinfo);
        userText.setText(activity.getString(R.string.username) + "："  + username);
        
        TextView passwordText = (TextView)findViewById(R.id.idpwdinfo);
        String pwdinfo = (!"".equals(password) ? password : activity.getString(R.string.info_nopasswrod));
        passwordText.setText(activity.getString(R.string.pwd) + "：" + pwdinfo);
        
        TextView loginText = (TextView)findViewById(R.id.idloginInfo);
        
        String loginStr = activity.getSharedPreferences("login", Service.MODE_PRIVATE).getString("loginstr", "");
        // Only the logged-out case sets the login label; with a login string stored, the text
        // keeps what the layout defines.
        if(loginStr.equals(""))
            loginText.setText(getResources().getString(R.string.login));
        loginText.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
    }
}
