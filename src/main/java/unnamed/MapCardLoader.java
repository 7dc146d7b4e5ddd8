/*
 * Fills the map card screen from the activity's current card: requests the card image at the
 * activity's image size together with the default image, sets the name, address, detail and phone
 * texts, makes the phone row open the dialer, and puts the card name in the title.
 */
package unnamed;

import cn.zhui.client182.MapCardActivity;

public final class MapCardLoader implements Runnable {
    final MapCardActivity activity;

    public MapCardLoader(MapCardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The width and height go both into the image URL and to the loader call itself.
        activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity,
                MapCardActivity.getCard(activity).imageUrl,
                MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
                MapCardActivity.getImageView(activity),
                activity.defaultImage,
                MapCardActivity.getImageWidth(activity),
                MapCardActivity.getImageHeight(activity), null, 0);
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
        MapCardActivity.getDetailView(activity).setText(MapCardActivity.getCard(activity).detail);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
        // The dial listener gets this loader so it can reach the activity later.
        MapCardActivity.getPhoneLayout(activity).setOnClickListener(new DialCallListener(this));
        activity.setTitleText(MapCardActivity.getCard(activity).name, null);
    }

}
