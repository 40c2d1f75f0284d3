/*
 * Packs many unrelated posted tasks into one Runnable: kind selects a branch of run, and holder
 * and payload are cast to whatever that branch needs. Most branches make one call and return, but
 * three reschedule this same object. Kind 10 runs a queue of tasks and may hand itself to the
 * queue's dispatcher, kind 13 reposts itself on a view's animation while a drag helper settles,
 * and kind 16 reposts itself on the home activity's handler every 1000 ms. Kind 10 also replaces
 * payload with the next queued task, which is why payload is not final. Kinds 14 and 15 both work
 * on ClientConnectionCallbacks: 14 sets signInReady and 15 stores the account accessor and scopes,
 * and either one requests the remote service once the other part is already in place.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.IInterface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;


import com.welvonor.vu.player.player.mod.p006xc.activities.XCHomeActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.lang.reflect.Method;
import java.util.Set;


public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run; any value not matched by cases 0 to 16 takes the default listener
     * branch.
     */
    public final int kind;
    /**
     * Cast per kind; only kind 10 writes it after construction.
     */
    public Object payload;
    /**
     * Cast per kind as well; the kind-16 and kind-13 constructors fix it to the home activity or
     * the swipe behaviour.
     */
    public final Object holder;

    /**
     * Takes kind, payload and holder in that order; the (holder, kind, payload) constructor below
     * sets the same fields in a different order.
     */
    public TaskRunnable(int kind, Object payload, Object holder, boolean unusedFlag) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locals shared across cases: accessor is set only by kind 15, runCount only counts in
        // kind 10, and success is set by kinds 14 and 15.
        AccountAccessor accessor = null;
        int runCount = 0;
        boolean success = false;
        switch (this.kind) {
            case 0:
                ActionMenuPresenter presenter = (ActionMenuPresenter) this.holder;
                MenuModel menu = presenter.mMenu;
                if (menu != null) {
                    // The menu callback hears about the mode change before any popup is shown.
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onModeChange(menu);
                    }
                }
                View menuView = (View) presenter.mMenuView;
                // The popup is shown only if the menu view still has a window token. presenter.mPostedOpenRunnable
                // is cleared on every path.
                if (menuView != null && menuView.getWindowToken() != null) {
                    OverflowMenuPopup popup = (OverflowMenuPopup) this.payload;
                    // A popup already on screen is simply recorded. A hidden one is shown, and
                    // recorded, only when it has an anchor view.
                    if (!popup.isShowing()) {
                        if (popup.anchorView != null) {
                            popup.showPopup(0, 0, false, false);
                            presenter.mOverflowPopup = popup;
                        }
                    } else {
                        presenter.mOverflowPopup = popup;
                    }
                }
                presenter.mPostedOpenRunnable = null;
                return;
            // Stores holder as the recreating token on the RecreationCallbacks held in payload.
            case 1:
                ((RecreationCallbacks) this.payload).recreatingToken = this.holder;
                return;
            // Takes the RecreationCallbacks in holder off the Application's lifecycle callbacks.
            case 2:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.holder);
                return;
            case 3:
                RuntimeException failure;
                try {
                    // performStopWithReason, when present, takes a reason string as third
                    // argument; otherwise the two-argument performStop is used. Both receive
                    // Boolean.FALSE.
                    Method method = RecreateHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(this.payload, this.holder, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateHelper.performStop.invoke(this.payload, this.holder, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    failure = e;
                } catch (Throwable th) {
                    return;
                }
                // Only a plain RuntimeException whose message starts with "Unable to stop" is
                // rethrown; subclasses and other messages are swallowed.
                if (failure.getClass() == RuntimeException.class && failure.getMessage() != null && failure.getMessage().startsWith("Unable to stop")) {
                    throw failure;
                }
                return;
            case 4:
                TextHelper textHelper = (TextHelper) ((TextViewReference) this.payload).view;
                // The helper is read through the reference held in payload and may be absent, in
                // which case the typeface is not applied.
                if (textHelper != null) {
                    textHelper.applyTypeface((Typeface) this.holder);
                }
                return;
            case 5:
                FirstDrawTracker tracker = FirstDrawTracker.getInstance();
                tracker.getClass();
                // assertMainThread runs before any state changes, so a call from another thread
                // fails without marking anything.
                MainThreadCheck.assertMainThread();
                tracker.firstDrawDone.set(true);
                ((DrawObserverBinding) this.holder).state.drawn = true;
                View observedView = ((DrawObserverBinding) this.holder).view;
                ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) this.payload;
                // After the first draw, the listener removes itself and the state's listener list
                // is cleared, so later draws no longer reach either.
                observedView.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((DrawObserverBinding) this.holder).state.listeners.clear();
                return;
            case 6:
                return;
            case 7:
                WorkerConfig workerConfig = (WorkerConfig) this.holder;
                // With strictNetwork on, any network access on this worker thread ends the process
                // through penaltyDeath. The policy is set before the task runs, so the whole task
                // is covered.
                if (workerConfig.strictNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable th) {
                    // A Throwable from the task goes to errorHandler instead of escaping run.
                    workerConfig.errorHandler.onError(th);
                }
                return;
            case 8:
                ((SuspendedContinuation) this.payload).deliver((PendingValue) this.holder);
                return;
            case 9:
                // The continuation is intercepted first, so the failure built from the Exception
                // in holder resumes it through its interceptor.
                CoroutineHelpers.intercepted((ContinuationBase) this.payload).resumeWith(CoroutineHelpers.createFailure((Exception) this.holder));
                return;
            case 10:
                TaskQueueDispatcher queue;
                BaseDispatcher dispatcher;
                // Runs queued tasks; after 16 in a row it hands over to the dispatcher if it asks for it.
                while (true) {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        // A failing task is reported through ExceptionHandling, and the loop goes
                        // on with the next one.
                        ExceptionHandling.handleException(EmptyContext.INSTANCE, th);
                    }
                    queue = (TaskQueueDispatcher) this.holder;
                    Runnable next = queue.nextTask();
                    if (next == null) {
                        return;
                    }
                    // payload now holds the next task, so if this object is handed to the
                    // dispatcher, its next run starts there. Example: after the 16th task runCount
                    // is 16. If needsDispatch is true, the loop leaves with the 17th task in
                    // payload; otherwise it keeps running and checks again after every task.
                    this.payload = next;
                    if (++runCount < 16) {
                        continue;
                    }
                    dispatcher = queue.dispatcher;
                    if (dispatcher.needsDispatch()) {
                        break;
                    }
                }
                dispatcher.dispatch(queue, this);
                return;
            case 11:
                ((ValueConsumer) this.payload).accept(this.holder);
                return;
            case 12:
                ((SuspendedContinuation) this.holder).deliver((BaseDispatcher) this.payload);
                return;
            case 13:
                DragHelper dragHelper = ((SwipeDismissBehavior) this.holder).e;
                // Reposts itself on the next animation frame as long as continueSettling reports
                // more movement; a null helper or a finished settle stops the chain.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ((View) this.payload).postOnAnimation(this);
                }
                return;
            case 14:
                ClientConnectionCallbacks connectionCallbacks = (ClientConnectionCallbacks) this.holder;
                // Nothing happens unless a wrapper is still registered under apiKey.
                ApiClientWrapper wrapper = (ApiClientWrapper) connectionCallbacks.manager.clients.get(connectionCallbacks.apiKey);
                if (wrapper != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.payload;
                    if (connectionResult.getErrorCode() == ConnectionResult.SUCCESS) {
                        success = true;
                    }
                    if (success) {
                        connectionCallbacks.signInReady = true;
                        BaseClient client = connectionCallbacks.client;
                        if (client.requiresSignIn()) {
                            // signInReady was set just above, so the request goes ahead here
                            // whenever kind 15 has already stored an accountAccessor. Otherwise
                            // kind 15 makes the request when it runs.
                            if (connectionCallbacks.signInReady) {
                                AccountAccessor currentAccessor = connectionCallbacks.accountAccessor;
                                if (currentAccessor != null) {
                                    client.getRemoteService(currentAccessor, connectionCallbacks.scopes);
                                }
                            }
                        } else {
                            try {
                                // Clients that need no sign-in get the service with a null
                                // accessor and their own scopes. A SecurityException disconnects
                                // the client and reports DEVELOPER_ERROR to the wrapper.
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException securityException) {
                                client.disconnectWithReason("Failed to get service from broker.");
                                wrapper.onConnectionFailed(new ConnectionResult(ConnectionResult.DEVELOPER_ERROR), null);
                            }
                        }
                    } else {
                        wrapper.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            case 15:
                zak signInResponse = (zak) this.payload;
                ConnectionResult responseResult = signInResponse.zaa();
                if (responseResult.getErrorCode() == ConnectionResult.SUCCESS) {
                    success = true;
                }
                SignInHandler signInHandler = (SignInHandler) this.holder;
                if (success) {
                    zav resolveResponse = signInResponse.zab();
                    TextHelper.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.zaa();
                    // A sign-in that succeeded but whose resolve result failed is logged with
                    // Log.wtf, reported and disconnected. The early return skips the disconnect at
                    // the end of the case.
                    if (resolveResult.getErrorCode() != ConnectionResult.SUCCESS) {
                        String resultText = String.valueOf(resolveResult);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), trace);
                        signInHandler.callbacks.onFailure(resolveResult);
                        signInHandler.signInClient.disconnect();
                        return;
                    }
                    ClientConnectionCallbacks signInCallbacks = signInHandler.callbacks;
                    IBinder binder = resolveResponse.zab() == null ? null : resolveResponse.zab().asBinder();
                    // queryLocalInterface returns the object itself for an in-process binder;
                    // otherwise a proxy is built around the binder with the accessor descriptor.
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = localInterface instanceof AccountAccessor ? (AccountAccessor) localInterface
                                : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                    signInCallbacks.getClass();
                    Set requiredScopes;
                    // Both the accessor and requiredScopes must be present. They are stored for
                    // kind 14, and the service is requested now only if the connection has already
                    // marked signInReady. Missing either one is reported as SIGN_IN_REQUIRED.
                    if (accessor != null && (requiredScopes = signInHandler.requiredScopes) != null) {
                        signInCallbacks.accountAccessor = accessor;
                        signInCallbacks.scopes = requiredScopes;
                        if (signInCallbacks.signInReady) {
                            signInCallbacks.client.getRemoteService(accessor, requiredScopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        signInCallbacks.onFailure(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
                    }
                } else {
                    signInHandler.callbacks.onFailure(responseResult);
                }
                // Reached on every path except the resolve failure, which disconnects on its own.
                signInHandler.signInClient.disconnect();
                return;
            case 16:
                XCHomeActivity home = (XCHomeActivity) this.holder;
                XCHomeActivity.callUpdateTime(home);
                // Reposts this same object after 1000 ms, so once started it updates the time
                // about every second on the activity's handler.
                home.handler.postDelayed(this, 1000);
                return;
            default:
                // The listener is read and called under the registry lock, so it cannot be swapped
                // out between the null check and the call.
                synchronized (((ListenerRegistry) this.holder).lock) {
                    CompletionListener listener = ((ListenerRegistry) this.holder).listener;
                    if (listener != null) {
                        listener.onComplete((TaskResult) this.payload);
                    }
                }
                return;
        }
    }

    public TaskRunnable(Object holder, int kind, Object payload) {
        this.kind = kind;
        this.holder = holder;
        this.payload = payload;
    }

    /**
     * The clock of XCHomeActivity (the app's kind 2): kind 16 shows the time and runs again a
     * second later.
     */
    public TaskRunnable(int appKind, XCHomeActivity activity) {
        // payload stays null; kind 16 reads only holder.
        this.kind = 16;
        this.holder = activity;
    }

    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean unusedFlag) {
        // Kind 13 posts this same object again from inside run, so the behaviour and view fixed
        // here serve every repeat.
        this.kind = 13;
        this.holder = behavior;
        this.payload = view;
    }
}
