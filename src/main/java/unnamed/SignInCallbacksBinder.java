package unnamed;

/** Library internal; only the members its callers use. */
public abstract class SignInCallbacksBinder extends SignInServiceStub {

}
