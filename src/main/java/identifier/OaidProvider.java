/*
 * Reflectively loads an identifier provider class once, when this class initializes, creates an
 * instance and checks for four getters that take a Context.
 */
package identifier;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidProvider {
    public static final Class idProviderClass;
    public static final Object instance;
    public static final Method oaidMethod;

    static {
        Class<?> providerClass = null;
        Object providerInstance = null;
        Method getOaid = null;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            providerInstance = providerClass.newInstance();
            providerClass.getMethod("getUDID", Context.class);
            getOaid = providerClass.getMethod("getOAID", Context.class);
            providerClass.getMethod("getVAID", Context.class);
            providerClass.getMethod("getAAID", Context.class);
        } catch (Exception e) {
            Log.e("IdentifierManager", "reflect exception!", e);
        }
        // Each field keeps what was found before any exception. If getUDID is missing, the class
        // and instance are set but oaidMethod is null; a missing class leaves all three null.
        idProviderClass = providerClass;
        instance = providerInstance;
        oaidMethod = getOaid;
    }
}
