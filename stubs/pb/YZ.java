package pb;

import android.os.RemoteException;

/**
 * Stand-in for the ad service's native ad loader builder: it keeps what is registered and ia()
 * gives what Ta.c_2 loads with.
 */
public class YZ {
    public final String adUnitId;
    public Ub installAdListener;
    public Ja_2 options;
    public vZ adListener;

    public YZ(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(Ub listener) throws RemoteException {
        this.installAdListener = listener;
    }

    public void a(Ja_2 options) throws RemoteException {
        this.options = options;
    }

    public void b(vZ listener) throws RemoteException {
        this.adListener = listener;
    }

    public YZ ia() throws RemoteException {
        return this;
    }
}
