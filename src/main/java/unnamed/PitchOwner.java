package unnamed;

/**
 * Links a pitch detector to the session whose detections and results it updates.
 */
public final class PitchOwner
{
    /**
     * Final, so a detector stays tied to one session for its lifetime.
     */
    public final AudioSession session;

    public PitchOwner(AudioSession session)
    {
        this.session = session;
    }
}
