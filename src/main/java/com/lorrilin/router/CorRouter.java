/*
 * A single router. regist keys each ServiceStub by the module name from initModule. Client.invoke
 * hands a CorUri to dispatch, which finds the stub by module, collects the query parameters and
 * picks a method of the stub's service interface by name and parameter coverage. It then either
 * starts that method's RouterImp activity or calls the same-named method on a new instance of the
 * RouterImp class. The outcome goes to the callback: code 1 with a message on failure, code 0
 * after an activity starts.
 */
package com.lorrilin.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorrilin.router.annotations.RouterImp;
import com.lorrilin.router.annotations.RouterParam;
import com.lorrilin.router.annotations.RouterUri;
import com.lorrilin.router.uri.CorUri;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes "module://activity|method/name?key=value" calls to the interfaces that the modules
 * register with a ServiceStub.
 */
public class CorRouter {
    private static final CorRouter sCorRouter = new CorRouter();

    /**
     * One stub per module name; registering the same module again replaces the earlier stub.
     */
    private final Map<String, ServiceStub<? extends RouterService>> mStubs = new HashMap<>();
    private final Client mClient = new Client();

    public static CorRouter getCorRouter() {
        return sCorRouter;
    }

    public Client getmClient() {
        return mClient;
    }

    public void regist(ServiceStub<? extends RouterService> stub) {
        mStubs.put(stub.initModule(), stub);
    }

    public class Client {

        public void invoke(Context context, CorUri uri, RouterCallback callback) {
            dispatch(context, uri, callback);
        }

        public void invoke(Fragment fragment, CorUri uri, RouterCallback callback) {
            dispatch(fragment, uri, callback);
        }

        /**
         * Takes a caller of any type; arguments passes it to any parameter whose type it is an
         * instance of.
         */
        public <T, E> void invoke(Object caller, CorUri uri, RouterCallback callback) {
            dispatch(caller, uri, callback);
        }
    }

    private void dispatch(Object caller, CorUri uri, RouterCallback callback) {
        ServiceStub<? extends RouterService> stub = mStubs.get(uri.getModule());
        if (stub == null) {
            answer(callback, 1, "module not found: " + uri.getModule());
            return;
        }
        // A parameter name given twice keeps its last value.
        Map<String, String> params = new HashMap<>();
        if (uri.getmParam() != null) {
            for (CorUri.Param param : uri.getmParam()) {
                params.put(param.getName(), param.getValue());
            }
        }
        Method method = findMethod(stub.getServiceClass(), uri.getMethod(), params);
        if (method == null) {
            answer(callback, 1, "method not found: " + uri.getMethod());
            return;
        }
        // findMethod returns only methods that carry RouterImp, so this annotation is present
        // here.
        Class<?> impClass = method.getAnnotation(RouterImp.class).impClass();
        try {
            // The first value of the method's RouterUri decides between starting an activity and
            // calling a method.
            if (CorUri.Patten.ACTIVITY.equals(method.getAnnotation(RouterUri.class).value()[0])) {
                startActivity(caller, impClass, method, params, callback);
            } else {
                // The implementation needs a public method with the same name and parameter types
                // and a no-argument constructor; a new instance is made for each call.
                Method imp = impClass.getMethod(method.getName(), method.getParameterTypes());
                imp.invoke(impClass.getDeclaredConstructor().newInstance(), arguments(caller, method, params, callback));
            }
        } catch (NoSuchMethodException e) {
            // Also reached when the implementation class has no usable no-argument constructor,
            // which is reported as a missing method as well.
            answer(callback, 1, "method not found: " + uri.getMethod());
        } catch (Exception e) {
            // When the called method throws, reflection wraps that exception, and its cause is
            // what the callback reports.
            answer(callback, 1, String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }

    /**
     * The method of that name whose keys cover the most given parameters, then the one with the
     * fewest parameters.
     */
    private static Method findMethod(Class<?> service, String name, Map<String, String> params) {
        Method best = null;
        int bestMissing = 0;
        for (Method method : service.getMethods()) {
            if (!method.getName().equals(name) || method.getAnnotation(RouterImp.class) == null) {
                continue;
            }
            // Starts at the number of given parameters and drops one for each method parameter
            // whose RouterParam key was given. With {id, name}, m(@id, @name) leaves 0 and m(@id)
            // leaves 1, so the first wins. On a tie the method with fewer parameters wins; a full
            // tie keeps the first seen, in the unspecified order of getMethods.
            int missing = params.size();
            for (Annotation[] annotations : method.getParameterAnnotations()) {
                RouterParam key = routerParam(annotations);
                if (key != null && params.containsKey(key.value())) {
                    missing--;
                }
            }
            if (best == null || missing < bestMissing
                    || missing == bestMissing && method.getParameterTypes().length < best.getParameterTypes().length) {
                best = method;
                bestMissing = missing;
            }
        }
        return best;
    }

    private static Object[] arguments(Object caller, Method method, Map<String, String> params, RouterCallback callback) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            RouterParam key = routerParam(annotations[i]);
            // Checked in order: the callback, then any Context (taken from the caller), then the
            // caller itself, and only then a converted query value.
            if (types[i] == RouterCallback.class) {
                args[i] = callback;
            } else if (Context.class.isAssignableFrom(types[i])) {
                args[i] = context(caller);
            } else if (types[i].isInstance(caller)) {
                args[i] = caller;
            } else {
                // A parameter without RouterParam, or with a key that was not given, gets the
                // default for an absent value.
                args[i] = convert(key == null ? null : params.get(key.value()), types[i], method.getGenericParameterTypes()[i]);
            }
        }
        return args;
    }

    private static Object convert(String value, Class<?> type, java.lang.reflect.Type genericType) {
        // An absent value gives null for object types, false for boolean, and the parsed "0" for
        // other primitives, for example 0 for int and 0.0 for double.
        if (value == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            return type == boolean.class ? Boolean.FALSE : convert("0", type, genericType);
        }
        if (type == String.class || type == Object.class) {
            return value;
        } else if (type == int.class || type == Integer.class) {
            // A NumberFormatException from here reaches dispatch's catch and is reported with code
            // 1.
            return Integer.parseInt(value);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(value);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(value);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(value);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(value);
        }
        // Any other type is read as JSON against the generic parameter type, so a List<String>
        // parameter takes a value such as ["a","b"].
        return new Gson().fromJson(value, genericType);
    }

    private static void startActivity(Object caller, Class<?> activity, Method method, Map<String, String> params, RouterCallback callback) {
        Context context = context(caller);
        Intent intent = new Intent(context, activity);
        Integer requestCode = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            RouterParam key = routerParam(annotations[i]);
            if (key == null || !params.containsKey(key.value())) {
                continue;
            }
            String value = params.get(key.value());
            // Put as an int extra when the annotation's type or the declared type is int; every
            // other value goes in as a String extra.
            if (key.type() == int.class || types[i] == int.class) {
                intent.putExtra(key.value(), Integer.parseInt(value));
                // A requestCode parameter is both an extra and the request code for the start.
                if ("requestCode".equals(key.value())) {
                    requestCode = Integer.parseInt(value);
                }
            } else {
                intent.putExtra(key.value(), value);
            }
        }
        // A result is requested only when a request code was given and the caller is a Fragment or
        // an Activity. Otherwise a plain start is used, with NEW_TASK added for a context that is
        // not an activity, as Android requires for such starts.
        if (requestCode != null && caller instanceof Fragment) {
            ((Fragment) caller).startActivityForResult(intent, requestCode);
        } else if (requestCode != null && caller instanceof Activity) {
            ((Activity) caller).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Success is reported right after the start call, not when the activity returns.
        answer(callback, 0, "");
    }

    private static Context context(Object caller) {
        // A Fragment gives its activity, which is null while it is detached; any other caller must
        // be a Context.
        return caller instanceof Fragment ? ((Fragment) caller).getActivity() : (Context) caller;
    }

    /**
     * Returns the parameter's RouterParam annotation, or null when it has none.
     */
    private static RouterParam routerParam(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof RouterParam) {
                return (RouterParam) annotation;
            }
        }
        return null;
    }

    private static void answer(RouterCallback callback, int code, String msg) {
        if (callback != null) {
            // The third field of the result is always empty here.
            callback.callback(new RouterCallback.Result(code, msg, ""));
        }
    }
}
