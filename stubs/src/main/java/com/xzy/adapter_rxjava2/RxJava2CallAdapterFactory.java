/* Stand-in for adapter_rxjava2 (com.xzy.adapter_rxjava2, not served by the registry here): only the members this app calls; the work is done by the served retrofit2.adapter.rxjava2. */
package com.xzy.adapter_rxjava2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Hands each call to Retrofit's own RxJava2 adapter and turns the stream's errors into
 * NetThrowable, which carries the failed call.
 */
public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    private final retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory delegate =
            retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();

    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        return adapter == null ? null : new Wrapping<>(adapter);
    }

    private static final class Wrapping<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, ?> inner;

        @SuppressWarnings("unchecked")
        Wrapping(CallAdapter<?, ?> inner) {
            this.inner = (CallAdapter<R, ?>) inner;
        }

        @Override
        public Type responseType() {
            return inner.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            Object stream = inner.adapt(call);
            if (stream instanceof Observable) {
                return ((Observable<Object>) stream).onErrorResumeNext(
                        (Throwable e) -> Observable.<Object>error(new NetThrowable(e, call)));
            }
            if (stream instanceof Flowable) {
                return ((Flowable<Object>) stream).onErrorResumeNext(
                        (Throwable e) -> Flowable.<Object>error(new NetThrowable(e, call)));
            }
            if (stream instanceof Single) {
                return ((Single<Object>) stream).onErrorResumeNext(
                        (Throwable e) -> Single.<Object>error(new NetThrowable(e, call)));
            }
            if (stream instanceof Maybe) {
                return ((Maybe<Object>) stream).onErrorResumeNext(
                        (Throwable e) -> Maybe.<Object>error(new NetThrowable(e, call)));
            }
            if (stream instanceof Completable) {
                return ((Completable) stream).onErrorResumeNext(e -> Completable.error(new NetThrowable(e, call)));
            }
            return stream;
        }
    }
}
