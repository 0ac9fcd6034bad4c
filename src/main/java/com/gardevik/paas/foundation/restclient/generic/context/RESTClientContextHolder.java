/*
 * Keeps one RESTClientContext per thread in a TransmittableThreadLocal, so request interceptors
 * can read values set earlier on the calling thread, or on a thread the library passes them to.
 */
package com.gardevik.paas.foundation.restclient.generic.context;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.gardevik.paas.foundation.restclient.RESTClientContext;

public class RESTClientContextHolder {

	private final static TransmittableThreadLocal<RESTClientContext> holder = new TransmittableThreadLocal<RESTClientContext>();

	/**
	 * Never returns null: on first access from a thread it creates an empty context and stores it.
	 */
	public static RESTClientContext getContext() {
		RESTClientContext context = holder.get();
		if (context == null) {
			context = new RESTClientContext();
			holder.set(context);
		}
		return context;
	}

	public static void setContext(RESTClientContext context) {
		holder.set(context);
	}

	public static void clearContext() {
		holder.remove();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (holder != null) {
			holder.remove();
		}
	}

}
