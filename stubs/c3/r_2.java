// Stand-in for Google Play Billing, which is not served, under the obfuscated name the subscription
// screen uses: the connection to the billing service. The stand-in speaks no billing protocol, so a bound
// service is reported as billing unavailable.
package c3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class r_2 implements ServiceConnection {
    final b_2 client;
    final c_2 listener;

    public r_2(b_2 client, c_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.u = 0;
        listener.a(v_2.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.u = 0;
    }
}
