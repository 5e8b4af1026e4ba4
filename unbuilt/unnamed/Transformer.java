package unnamed;

/**
 * Handler with two modes, chosen by which constructor is used. Mode 0 pushes the flag to both
 * switches of a SwitchPair and returns a LinkedHandle around the provider it is given. Mode 1 sets
 * a scale target's factor to 1 when the flag is set, and otherwise to the number the stored
 * function returns.
 */
public final class Transformer implements TransactionHandler
{
    public final byte kind;
    public final Object input;
    public final boolean flag;

    public Transformer(SwitchPair pair, boolean flag)
    {
        kind = 0;
        this.input = pair;
        this.flag = flag;
    }

    public Transformer(boolean flag, Function0 factor)
    {
        kind = 1;
        this.flag = flag;
        this.input = factor;
    }

    @Override
    public final Object handle(Object arg)
    {
        Object input = this.input;
        boolean flag = this.flag;
        switch (kind) {
            case 0 :
                SwitchPair pair = (SwitchPair) input;
                ForwardingProvider provider = (ForwardingProvider) arg;
                pair.primary.applyFlag(flag);
                pair.secondary.updateFlag(flag);
                return new LinkedHandle(provider, pair);
            default :
                Function0 factor = (Function0) input;
                ScaleTarget target = (ScaleTarget) arg;
                // factor is invoked only when flag is false; for example, a factor returning 0.5
                // with flag false sets the factor to 0.5.
                float scale = flag ? 1f : ((Number) factor.invoke()).floatValue();
                target.setFactor(scale);
                return Unit.INSTANCE;
        }
    }
}
