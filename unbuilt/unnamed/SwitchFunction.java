/*
 * A single function object whose behaviour is chosen by the kind byte fixed at construction.
 * invoke switches on that byte to run one of many unrelated small actions, such as building pairs,
 * formatting ranges, filtering text-processing activities, scripting an animation or turning saved
 * lists back into results. Kinds without a case of their own, including 22 set by the Spec
 * constructor, fall to the default branch. Many kinds only cast or null-check their argument and
 * return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public final class SwitchFunction implements TransactionHandler {
    public final byte kind;

    public SwitchFunction(Spec spec) {
        // The Spec argument is ignored. Kind 22 has no case, so invoke takes the default branch
        // and wraps an Integer argument in a Counter.
        this.kind = (byte) 22;
    }

    @Override
    public final Object invoke(Object obj) {
        Dimension dimension;
        Object firstValue;
        Object matched;
        Object matchedEntry;
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Expects a list whose first two elements are numbers, e.g. [3, 7] gives an
                // IntPair of 3 and 7; any further elements are ignored.
                List entry = (List) obj;
                return new IntPair(((Number) entry.get(0)).intValue(), ((Number) entry.get(1)).intValue());
            case 2:
                // Kinds 2 to 5 only cast the argument, which throws ClassCastException on a wrong
                // type, and return Unit.
                Snapshot snapshot = (Snapshot) obj;
                return Unit.INSTANCE;
            case 3:
                SnapshotStateObserver observer = (SnapshotStateObserver) obj;
                return Unit.INSTANCE;
            case 4:
                List constraints = (List) obj;
                return Unit.INSTANCE;
            case 5:
                TabView tab = (TabView) obj;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                DoubleRange range = (DoubleRange) obj;
                // Formats the range as a half-open interval, with a square bracket before the
                // start and a round one after the end.
                return "[" + range.start + ", " + range.end + ")";
            case 8:
                TrackedValue convert = (TrackedValue) obj;
                convert.getClass();
                return new Wrapper(CoroutineUtils.unwrap(convert));
            case 9:
                TrackedHeader header = (TrackedHeader) obj;
                header.getClass();
                // The entry only counts while it still points at the header's key
                if (header.entry == null || header.entry.convert.id != header.key.id) {
                    matchedEntry = null;
                } else {
                    matchedEntry = header.entry;
                }
                return matchedEntry;
            case 10:
                TrackedHeader otherHeader = (TrackedHeader) obj;
                otherHeader.getClass();
                // Same check as kind 9.
                if (otherHeader.entry == null || otherHeader.entry.convert.id != otherHeader.key.id) {
                    matched = null;
                } else {
                    matched = otherHeader.entry;
                }
                return matched;
            case 11:
                Chunk chunk = (Chunk) obj;
                chunk.getClass();
                // Marks the chunk by setting its limit flag to true.
                chunk.limit = true;
                return Unit.INSTANCE;
            case 12:
                TrackedHeader tracker = (TrackedHeader) obj;
                tracker.getClass();
                return tracker.key.id;
            case 13:
                TrackedHeader candidate = (TrackedHeader) obj;
                candidate.getClass();
                // Only TrackedNode instances carry a node to decode; any other header yields null.
                if (candidate instanceof TrackedNode) {
                    Node ret = ((TrackedNode) candidate).convert;
                    return ret.decode(ret.id);
                }
                return null;
            case 14:
                SettingsEditor editor = (SettingsEditor) obj;
                // Configures the editor through Metronome with the argument 4.
                Metronome.configure(editor, 4);
                return Unit.INSTANCE;
            case 15:
                SettingsEditor unusedEditor = (SettingsEditor) obj;
                return Unit.INSTANCE;
            case 16:
                Chunk startedChunk = (Chunk) obj;
                startedChunk.getClass();
                startedChunk.started = true;
                return Unit.INSTANCE;
            case 17:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 18:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 19:
                SettingsEditor ignoredEditor = (SettingsEditor) obj;
                return Unit.INSTANCE;
            case 20:
                obj.getClass();
                // Returns true when the codec is not empty.
                return Boolean.valueOf(!((Codec) obj).isEmpty());
            case 21:
                ScrollTracker source = (ScrollTracker) obj;
                // The tracker is stopped only while it is attached to a window; a detached one is
                // left as it is.
                if (source.isAttachedToWindow()) {
                    source.stop();
                }
                return Unit.INSTANCE;
            case 23:
                Context context = (Context) obj;
                PackageManager pm = context.getPackageManager();
                // Finds the activities that accept text/plain through the text-processing action.
                List<ResolveInfo> activities = pm.queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                List<ResolveInfo> allowed = new ArrayList<>(activities.size());
                int count = activities.size();
                for (int index = 0; index < count; index++) {
                    ResolveInfo element = activities.get(index);
                    // Activities of other packages must be exported and allowed for this app
                    if (!context.getPackageName().equals(element.activityInfo.packageName)) {
                        ActivityInfo activityInfo = element.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            continue;
                        }
                    }
                    allowed.add(element);
                }
                return allowed;
            case 24:
                Animator animator = (Animator) obj;
                // Builds a 6000 ms loop of four quarter turns, each 90-degree step taking 300 ms
                // and then held for 1200 ms. For example, the angle reaches 90 at 300 ms, holds
                // until 1500, reaches 180 at 1800, and so on up to 360 at 4800, held to 6000.
                animator.durationMillis = 6000;
                // Only this first keyframe is given linear easing.
                animator.keyframe(Float.valueOf(90.0f), 300).easing = Easings.LINEAR;
                animator.keyframe(Float.valueOf(90.0f), 1500);
                animator.keyframe(Float.valueOf(180.0f), 1800);
                animator.keyframe(Float.valueOf(180.0f), 3000);
                animator.keyframe(Float.valueOf(270.0f), 3300);
                animator.keyframe(Float.valueOf(270.0f), 4500);
                animator.keyframe(Float.valueOf(360.0f), 4800);
                animator.keyframe(Float.valueOf(360.0f), 6000);
                return Unit.INSTANCE;
            case 25:
                SettingsEditor appSettings = (SettingsEditor) obj;
                PropertyRef[] properties = Metronome.properties;
                SettingKey key = SettingKeys.key;
                PropertyRef property = Metronome.properties[1];
                // Writes the fixed SettingValues.value under SettingKeys.key.
                appSettings.set(key, SettingValues.value);
                return Unit.INSTANCE;
            case 26:
                FileEntry file = (FileEntry) obj;
                file.getClass();
                Object companion = ProgressMonitor.Companion;
                // Returns true for files whose name does not end in ".class".
                return Boolean.valueOf(!Strings.endsWith(file.file.getName(), ".class", true));
            case 27:
                obj.getClass();
                List list = (List) obj;
                // Element 0 is read as the in-bounds flag, and element 1 as a saved dimension that
                // the aux function of Registry.CONVERTER turns back into a Dimension.
                Object firstItem = list.get(0);
                if (firstItem != null) {
                    firstValue = (Boolean) firstItem;
                } else {
                    firstValue = null;
                }
                firstValue.getClass();
                boolean inBounds = ((Boolean) firstValue).booleanValue();
                Object secondItem = list.get(1);
                ObjectHolder converterHolder = Registry.CONVERTER;
                // A second element that is FALSE or null is not converted.
                if (CoroutineUtils.equivalent(secondItem, Boolean.FALSE) || secondItem == null) {
                    dimension = null;
                } else {
                    dimension = (Dimension) ((TransactionHandler) converterHolder.aux).invoke(secondItem);
                }
                dimension.getClass();
                return new Result(dimension.value, inBounds);
            case 28:
                obj.getClass();
                // Wraps an Integer argument in a Dimension; the default branch does the same with
                // a Counter.
                return new Dimension(((Integer) obj).intValue());
            default:
                obj.getClass();
                return new Counter(((Integer) obj).intValue());
        }
    }

    public SwitchFunction(byte b) {
        this.kind = b;
    }

    public SwitchFunction(int i, SwitchMarker switchMarker) {
        // Both arguments are ignored, and the kind is fixed at 2, whose invoke only casts to
        // Snapshot and returns Unit.
        this.kind = (byte) 2;
    }
}
