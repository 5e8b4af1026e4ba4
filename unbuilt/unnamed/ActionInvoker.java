/*
 * Wraps a stored set of screen arguments as a ComposableFunction so the screen can be called again
 * later with a fresh composer. The constructor captures a scope, a repository, a layout config, a
 * session, four action callbacks, two result launchers and two int values. invoke passes every one
 * of them, together with the composer it receives, to ScreenComposables.screen. The kind byte
 * picks a switch branch, and each branch makes the same call and returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionInvoker implements ComposableFunction
{
    /**
     * Branch selector read by invoke; 0, 1 and every other value each reach a branch, so no kind
     * value is rejected.
     */
    public final byte kind;
    public final ScreenScope scope;
    public final ItemRepository repository;
    public final LayoutConfig config;
    public final SessionState session;
    public final ActionCallback callbackA;
    public final ActionCallback callbackB;
    public final ActionCallback callbackC;
    public final ActionCallback callbackD;
    public final ResultLauncher launcherA;
    public final ResultLauncher launcherB;
    /**
     * Raw ints that invoke runs through ResultUtils.adjustFlags before handing them to the screen;
     * primaryIndex has its lowest bit forced on first.
     */
    public final int primaryIndex;
    public final int secondaryIndex;

    public ActionInvoker(ScreenScope scope, ItemRepository repository, LayoutConfig config, SessionState session,
                         ActionCallback callbackA, ActionCallback callbackB, ActionCallback callbackC, ActionCallback callbackD,
                         ResultLauncher launcherA, ResultLauncher launcherB, int primaryIndex, int secondaryIndex,
                         byte kind)
    {
        this.kind = kind;
        this.scope = scope;
        this.repository = repository;
        this.config = config;
        this.session = session;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callbackC = callbackC;
        this.callbackD = callbackD;
        this.launcherA = launcherA;
        this.launcherB = launcherB;
        this.primaryIndex = primaryIndex;
        this.secondaryIndex = secondaryIndex;
    }

    @Override
    public final Object invoke(Object composer, Object dc)
    {
        // Every field is copied into a local before the call; because all fields are final, the
        // values read are the ones fixed at construction.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ScreenScope scope;
        ItemRepository repository;
        LayoutConfig config;
        SessionState session;
        ActionCallback callbackA;
        ActionCallback callbackB;
        ActionCallback callbackC;
        ActionCallback callbackD;
        ResultLauncher launcherA;
        ResultLauncher launcherB;
        int secondary;
        int primary;
        switch (kind) {
            case 0 :
                // The second argument is cast to Integer and then getClass is called on it, so a
                // non-Integer fails with ClassCastException and a null fails with
                // NullPointerException before the screen is reached.
                Composer current0 = (Composer) composer;
                ((Integer) dc).getClass();
                primary = primaryIndex;
                secondary = secondaryIndex;
                scope = this.scope;
                repository = this.repository;
                config = this.config;
                session = this.session;
                callbackA = this.callbackA;
                callbackB = this.callbackB;
                callbackC = this.callbackC;
                callbackD = this.callbackD;
                launcherA = this.launcherA;
                launcherB = this.launcherB;
                // primary | 1 sets the lowest bit: a primaryIndex of 6 becomes 7, and 7 stays 7;
                // secondaryIndex goes to adjustFlags unchanged.
                ScreenComposables.screen(scope, repository, config, session, callbackA, callbackB, callbackC, callbackD, launcherA, launcherB, current0, ResultUtils.adjustFlags(primary | 1), ResultUtils.adjustFlags(secondary));
                return unit;

            case 1 :
                Composer current1 = (Composer) composer;
                ((Integer) dc).getClass();
                primary = primaryIndex;
                secondary = secondaryIndex;
                scope = this.scope;
                repository = this.repository;
                config = this.config;
                session = this.session;
                callbackA = this.callbackA;
                callbackB = this.callbackB;
                callbackC = this.callbackC;
                callbackD = this.callbackD;
                launcherA = this.launcherA;
                launcherB = this.launcherB;
                // Same call and arguments as branch 0.
                ScreenComposables.screen(scope, repository, config, session, callbackA, callbackB, callbackC, callbackD, launcherA, launcherB, current1, ResultUtils.adjustFlags(primary | 1), ResultUtils.adjustFlags(secondary));
                return unit;
            default :
                Composer current2 = (Composer) composer;
                ((Integer) dc).getClass();
                primary = primaryIndex;
                secondary = secondaryIndex;
                scope = this.scope;
                repository = this.repository;
                config = this.config;
                session = this.session;
                callbackA = this.callbackA;
                callbackB = this.callbackB;
                callbackC = this.callbackC;
                callbackD = this.callbackD;
                launcherA = this.launcherA;
                launcherB = this.launcherB;
                // Fallback for every kind other than 0 and 1, which makes the same screen call.
                ScreenComposables.screen(scope, repository, config, session, callbackA, callbackB, callbackC, callbackD, launcherA, launcherB, current2, ResultUtils.adjustFlags(primary | 1), ResultUtils.adjustFlags(secondary));
                return unit;
        }
    }
}
