/*
 * Fills the shake result panel from the view's current entry, choosing the layout by entry type.
 * Type 11 fills the poster, 12 the timeline post, 18 the coupon and 19 the banner, each with its
 * image, texts and a click listener. Afterwards it shows the result panel and clears the loading
 * flag that ShakeLoadRunnable set. It does nothing when there is no current entry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client182.R;
import cn.zhui.client182.view.CShakeView;

public final class ShakeUpdateRunnable implements Runnable {
	final CShakeView view;
	public ShakeUpdateRunnable(CShakeView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
		// With no current entry the panel stays hidden and the loading flag stays set.
		if (CShakeView.getCurrentEntry(view) != null) {
			// Types are compared as plain numbers; a type not listed fills nothing but still shows
			// the panel.
			switch (CShakeView.getEntryType(view)) {
			case 11:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						ApiClient.buildImageUrl(
								CShakeView.getActivity(view),
								CShakeView.getCurrentEntry(view).detail.poster.imageUrl,
								CShakeView.getImageSize(view),
								CShakeView.getImageSize(view)),
						CShakeView.getPosterImage(view),
						CShakeView.getActivity(view).defaultImage,
						CShakeView.getImageSize(view),
						CShakeView.getImageSize(view),
						null, 0);
				CShakeView.getPosterTitle(view).setText(
						CShakeView.getCurrentEntry(view).detail.poster.title);
				// The slogan text is the string resource followed directly by the entry's slogan,
				// with no separator.
				CShakeView.getPosterSlogan(view).setText(
						CShakeView.getActivity(view).getString(
								R.string.slogon)
								+ CShakeView.getCurrentEntry(view).detail.poster.slogan);

				// Each case attaches its own listener class, but every one of them runs the
				// current entry's first action.
				CShakeView.getPosterLayout(view).setOnClickListener(
						new ShakeItemClickListener(this));
				break;

			case 12:
				// The avatar is a fixed 32 dp square converted to pixels, independent of the
				// view's image size.
				int avatarSize = DensityUtil.dipToPx(
						CShakeView.getActivity(view), 32.0F);

				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						ApiClient.buildImageUrl(
								CShakeView.getActivity(view),
								CShakeView.getCurrentEntry(view).detail.timeline.avatarUrl,
								avatarSize,
								avatarSize),
						CShakeView.getAvatarImage(view),
						CShakeView.getActivity(view).defaultAvatar,
						avatarSize, avatarSize,
						null, 0);
				// A colon is appended so the name reads as a prefix to the content line.
				CShakeView.getUserNameText(view).setText(
						CShakeView.getCurrentEntry(view).detail.timeline.userName + ":");
				CShakeView.getContentText(view).setText(
						CShakeView.getCurrentEntry(view).detail.timeline.content);
				// An empty URL hides the timeline image instead of loading it; a null URL throws
				// here.
				if (!CShakeView.getCurrentEntry(view).detail.timeline.imageUrl.equals("")) {
					CShakeView.getTimelineImage(view).setVisibility(View.VISIBLE);
					CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
							ApiClient.buildImageUrl(
									CShakeView.getActivity(view),
									CShakeView.getCurrentEntry(view).detail.timeline.imageUrl,
									CShakeView.getImageSize(view),
									CShakeView.getImageSize(view)),
							CShakeView.getTimelineImage(view),
							CShakeView.getActivity(view).defaultImage,
							CShakeView.getImageSize(view),
							CShakeView.getImageSize(view),
							null, 0);
				} else {
					CShakeView.getTimelineImage(view)
							.setVisibility(View.GONE);
				}

				CShakeView.getTimelineLayout(view).setOnClickListener(
						new ShakeProfileClickListener(this));
				break;

			case 18:
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						ApiClient.buildImageUrl(
								CShakeView.getActivity(view),
								CShakeView.getCurrentEntry(view).detail.coupon.imageUrl,
								CShakeView.getImageSize(view),
								CShakeView.getImageSize(view)),
						CShakeView.getCouponImage(view),
						CShakeView.getActivity(view).defaultImage,
						CShakeView.getImageSize(view),
						CShakeView.getImageSize(view),
						null, 0);
				CShakeView.getCouponTitle(view).setText(
						CShakeView.getCurrentEntry(view).detail.coupon.title);
				// usesPoints only selects the icon drawable; the value and note texts are shown as
				// the entry gives them.
				if (CShakeView.getCurrentEntry(view).detail.coupon.usesPoints) {
					CShakeView.getCouponIcon(view).setImageResource(
							R.drawable.coupon_zhangdou);
				} else {
					CShakeView.getCouponIcon(view).setImageResource(
							R.drawable.coupon_hongbao);
				}

				CShakeView.getCouponValueText(view).setText(
						CShakeView.getCurrentEntry(view).detail.coupon.valueText);
				CShakeView.getCouponNoteText(view).setText(
						CShakeView.getCurrentEntry(view).detail.coupon.noteText);

				CShakeView.getCouponLayout(view).setOnClickListener(
						new ShakeCouponClickListener(this));
				break;

			case 19:
				// The banner image URL comes from the timeline detail, not from a coupon or poster
				// field.
				CShakeView.getActivity(view).imageLoader.loadImage(CShakeView.getActivity(view),
						ApiClient.buildImageUrl(
								CShakeView.getActivity(view),
								CShakeView.getCurrentEntry(view).detail.timeline.imageUrl,
								CShakeView.getImageSize(view),
								CShakeView.getImageSize(view)),
						CShakeView.getBannerImage(view),
						CShakeView.getActivity(view).defaultImage,
						CShakeView.getImageSize(view),
						CShakeView.getImageSize(view),
						null, 0);

				CShakeView.getBannerLayout(view).setOnClickListener(
						new ShakeMoreClickListener(this));
				break;
			default:
				break;
			}

			// Runs after every case, including types that match none.
			CShakeView.getResultPanel(view).setVisibility(View.VISIBLE);
			CShakeView.setLoading(view, false);
		}
	}
}
