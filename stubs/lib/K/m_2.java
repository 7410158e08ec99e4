package K;

import app.prefs.l_2;

/**
 * Stand-in name: K.m_2 is the shrunk name of androidx.media3.datasource.DefaultHttpDataSource.Factory
 * (a plain stand-in; media3 is not on Maven Central). Fields as the app sets them: e userAgent,
 * a connectTimeoutMs, b readTimeoutMs, c allowCrossProtocolRedirects, d default request
 * properties. The int of the constructor is the shrunk build's class selector.
 */
public class m_2 {
    public String e;
    public int a = 8000;
    public int b = 8000;
    public boolean c;
    public final l_2 d = new l_2();

    public m_2(int kind) {
    }
}
