// Stand-in for the image loader com.a.a.t, which no registry serves: it hands the work on to Picasso.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** t.a(context).a(url).a(imageView) puts the image at url into imageView. */
public final class t {
	private final Picasso picasso;
	private final RequestCreator request;

	private t(Picasso picasso, RequestCreator request) {
		this.picasso = picasso;
		this.request = request;
	}

	public static t a(Context context) {
		return new t(Picasso.with(context), null);
	}

	public t a(String url) {
		return new t(picasso, picasso.load(url));
	}

	public void a(ImageView target) {
		request.into(target);
	}
}
