package Ta;

import android.content.Context;

import pb.YZ;
import pb.gb_2;

/**
 * Stand-in for the ad service's native ad loader. No network: a load hands the registered
 * install-ad listener one placeholder ad at once.
 */
public class c_2 {
    public final Context context;
    public final YZ builder;

    public c_2(Context context, YZ builder) {
        this.context = context;
        this.builder = builder;
    }

    public void a(d_2 request) {
        if (builder.installAdListener != null) {
            builder.installAdListener.a.onAppInstallAdLoaded(new gb_2());
        }
    }
}
