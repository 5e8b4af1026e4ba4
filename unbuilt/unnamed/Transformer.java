package unnamed;

public final class Transformer implements TransactionHandler
{
    public final byte kind;
    public final Object input;
    public final boolean flag;

    public Transformer(SwitchPair splitten, boolean options)
    {
        kind = 0;
        this.input = splitten;
        this.flag = options;
    }

    public Transformer(boolean something, ni0 f)
    {
        kind = 1;
        flag = something;
        this.input = f;
    }

    @Override
    public final Object handle(Object pluginGroupTracker)
    {
        byte s = kind;
        Object in = input;
        boolean bo = flag;
        switch (s) {
            case 0 :
                SwitchPair show = (SwitchPair) in;
                ForwardingProvider followed = (ForwardingProvider) pluginGroupTracker;
                show.primary.applyFlag(bo);
                show.secondary.updateFlag(bo);
                LinkedHandle preCompute = new LinkedHandle(followed, show);
                return preCompute;
            default :
                ni0 lambda = (ni0) in;
                ScaleTarget target = (ScaleTarget) pluginGroupTracker;
                float dimension = bo ? 1f : ((Number) lambda.a()).floatValue();
                target.setFactor(dimension);
                return Unit.INSTANCE;
        }
    }
}
