/*
 * Holds the views of one feed row made of text, an info area, a single image and an extra text
 * line. Code filling a reused row can take the views from here instead of looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopFriendDynamicView;

/**
 * 朋友圈动态条目视图
 */
public final class FriendDynamicTextHolder {
	// 用户头像
	RoundImageView avatarView;
	
	// 用户昵称
	TextView nameView;
	
	// 发表时间
	TextView timeView;
	
	// 文本内容
	TextView contentView;
	
	TextView replyView;
	
	// 信息框
	LinearLayout infoLayout;
	
	// 图片容器
	LinearLayout imagesLayout;
	
	// 图片
	ImageView image;
	
	// 附加文字
	TextView extraText;

	FriendDynamicTextHolder(WeShopFriendDynamicView view) {
	}
}
