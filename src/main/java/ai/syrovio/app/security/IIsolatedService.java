/*
 * Defines a one-method Binder interface that reports a boolean health flag across processes. A
 * caller passes an IBinder to Stub.asInterface: a binder living in the same process comes back as
 * the Stub object itself, and any other is wrapped in a Proxy. Proxy.isHealthy writes the
 * interface token, sends TRANSACTION_isHealthy and reads an exception marker and then an int.
 * Stub.onTransact checks the token, calls the implementing class's isHealthy and writes those same
 * two values in that order.
 */
package ai.syrovio.app.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIsolatedService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IIsolatedService {
        private static final String DESCRIPTOR = "ai.syrovio.app.security.IIsolatedService";
        /**
         * Both sides must use the same code for this call. If only one side changes it, the call
         * reaches the default branch of onTransact and is not handled by this stub.
         */
        static final int TRANSACTION_isHealthy = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ai.syrovio.app.security.IIsolatedService interface,
         * generating a proxy if needed.
         */
        public static IIsolatedService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // The lookup matches only an object attached in this process under the same
            // DESCRIPTOR, which the constructor does. In that case calls skip Parcel marshalling
            // entirely.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IIsolatedService))) {
                return ((IIsolatedService) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isHealthy: {
                    // enforceInterface throws SecurityException when the caller's token differs
                    // from DESCRIPTOR, so isHealthy never runs for a mismatched caller.
                    data.enforceInterface(descriptor);
                    boolean _result = this.isHealthy();
                    reply.writeNoException();
                    // The boolean travels as an int, 1 or 0. The proxy treats any nonzero value as
                    // true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IIsolatedService {
            /**
             * The default implementation of this AIDL interface.
             */
            public static IIsolatedService sDefaultImpl;

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isHealthy() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = remote.transact(Stub.TRANSACTION_isHealthy, _data, _reply, 0);
                    // When transact returns false and a default implementation is set, its answer
                    // is returned and the reply is never read. The finally block still recycles
                    // both parcels.
                    if (!_status && IIsolatedService.Stub.getDefaultImpl() != null) {
                        return IIsolatedService.Stub.getDefaultImpl().isHealthy();
                    }
                    // This must come before readInt. It rethrows an exception the remote side
                    // recorded and moves the read position past the marker written by
                    // writeNoException.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Returns the default implementation of this AIDL interface.
         */
        public static IIsolatedService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    boolean isHealthy() throws RemoteException;
}
