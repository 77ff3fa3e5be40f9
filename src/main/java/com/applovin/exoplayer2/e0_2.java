package com.applovin.exoplayer2;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The coroutine exception handlers that the class path names as services, in their listed order.
 */
public final class e0_2 {
    public static Iterator<CoroutineExceptionHandler> b() {
        return ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator();
    }
}
