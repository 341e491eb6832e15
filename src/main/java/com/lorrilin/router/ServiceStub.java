package com.lorrilin.router;

import java.lang.reflect.ParameterizedType;

/**
 * Registers the route interface T under the module id that initModule returns.
 */
public abstract class ServiceStub<T extends RouterService> {

    public abstract String initModule();

    Class<?> getServiceClass() {
        return (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
