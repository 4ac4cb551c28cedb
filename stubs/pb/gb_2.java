package pb;

import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import Ta.j_2;
import Va.f_2;

/**
 * Stand-in for the ad service's app-install ad: one placeholder ad with placeholder texts, one
 * solid-colour image and icon, no video and no star rating.
 */
public class gb_2 extends f_2 {
    public final Texts a = new Texts();
    public final List<Ua_2> b = new ArrayList<>();
    public final AdIcon c = new AdIcon(new ColorDrawable(0xFF2E7D32));
    private final j_2 videoController = new j_2();

    public gb_2() {
        b.add(new Ua_2(new ColorDrawable(0xFF90CAF9)));
    }

    @Override
    public CharSequence b() {
        return "Sample App";
    }

    @Override
    public Double c() {
        return null;
    }

    @Override
    public j_2 d() {
        return videoController;
    }

    /** The ad's body and call-to-action texts. */
    public static class Texts {
        public String p() throws RemoteException {
            return "A placeholder ad shown without a network.";
        }

        public String o() throws RemoteException {
            return "Install";
        }
    }
}
