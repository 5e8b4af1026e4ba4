/*
 * Static helpers for lock-free updates and small shared chores. Most methods are compare-and-set
 * loops over one field updater or array slot, and they share one contract: keep retrying while the
 * field still holds the expected value, and stop once the swap succeeds or another value is seen.
 * The rest fold values into hash codes, compare longs as unsigned, throw ClassCastException, check
 * integers, append formatted text, raise on a non-null value, look up bundle keys, or release a
 * closeable or executor. No state is kept between calls.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicHelpers {
	/**
	 * Stores value at index only if the slot is empty; returns false as soon as the slot holds
	 * something else, so a value already placed there is never overwritten.
	 */
	public static boolean casIfNull(AtomicReferenceArray array, int index, Object value) {
		do {
			if (array.compareAndSet(index, null, value)) {
				return true;
			}
		} while (array.get(index) == null);
		return false;
	}

	public static void throwClassCast(Object value) {
		throw new ClassCastException();
	}

	/**
	 * Each cas helper below uses the same loop: retry compareAndSet while the field still equals
	 * expected, return true on success and false once a different value is read.
	 */
	public static boolean casHead(SegmentQueue queue, Segment expected, Segment update) {
		AtomicReferenceFieldUpdater updater = SegmentQueue.HEAD;
		do {
			if (updater.compareAndSet(queue, expected, update)) {
				return true;
			}
		} while (updater.get(queue) == expected);
		return false;
	}

	/**
	 * The hash helpers fold one element into a running hash as (elementHash + hash) * multiplier;
	 * for example, hash 1, multiplier 31 and value true give (1231 + 1) * 31 = 38192.
	 */
	public static int hashFloat(float value, int hash, int multiplier) {
		return (Float.hashCode(value) + hash) * multiplier;
	}

	public static int hashLong(int hash, int multiplier, long value) {
		return (Long.hashCode(value) + hash) * multiplier;
	}

	public static int hashBoolean(int hash, int multiplier, boolean value) {
		return (Boolean.hashCode(value) + hash) * multiplier;
	}

	/**
	 * Flipping the sign bit maps unsigned order onto signed order: -1 becomes Long.MAX_VALUE and 1
	 * becomes a negative number, so -1 compares as the larger unsigned value.
	 */
	public static int compareUnsigned(long first, long second) {
		return Long.compare(first ^ 0x8000000000000000L, second ^ 0x8000000000000000L);
	}

	public static int hashValue(HashedValue value, int hash, int multiplier) {
		return (value.hashCode() + hash) * multiplier;
	}

	public static ClassCastException classCastException(Object value) {
		// Calling getClass makes a null argument fail with NullPointerException before the
		// exception is built.
		value.getClass();
		return new ClassCastException();
	}

	/**
	 * The arguments are passed to IntChecks.check in order, from first to fifth.
	 */
	public static void checkAll(int first, int second, int third, int fourth, int fifth) {
		IntChecks.check(first);
		IntChecks.check(second);
		IntChecks.check(third);
		IntChecks.check(fourth);
		IntChecks.check(fifth);
	}

	public static void appendFormatted(long value, StringBuilder builder, String suffix) {
		builder.append((Object) Formatters.format(value));
		builder.append(suffix);
	}

	/**
	 * Installs handle only while the field is null; if another handle is already set, the call
	 * returns without changing it.
	 */
	public static void setHandle(HandleOwner owner, Handle handle) {
		AtomicReferenceFieldUpdater updater = HandleOwner.HANDLE;
		do {
			if (updater.compareAndSet(owner, null, handle)) {
				return;
			}
		} while (updater.get(owner) == null);
	}

	/**
	 * This is a void variant of the compare-and-set loop, so the caller gets no signal whether
	 * update was stored or another thread changed the value first.
	 */
	public static void setStateValue(StateCell cell, Object expected, StateValue update) {
		AtomicReferenceFieldUpdater updater = StateCell.VALUE;
		do {
			if (updater.compareAndSet(cell, expected, update)) {
				return;
			}
		} while (updater.get(cell) == expected);
	}

	public static void setHead(NodeList list, ListNode expected, ListNode update) {
		AtomicReferenceFieldUpdater updater = NodeList.HEAD;
		do {
			if (updater.compareAndSet(list, expected, update)) {
				return;
			}
		} while (updater.get(list) == expected);
	}

	public static void setNext(ListNode node, ListNode next) {
		AtomicReferenceFieldUpdater updater = ListNode.NEXT;
		do {
			if (updater.compareAndSet(node, null, next)) {
				return;
			}
		} while (updater.get(node) == null);
	}

	/**
	 * In the ExecutorService branch, the common pool is never shut down; other executors are shut
	 * down and awaited in one-day slices until they terminate.
	 */
	public static void close(SqlStatement statement) throws Exception {
		if (statement instanceof AutoCloseable) {
			statement.close();
			return;
		}
		if (!(statement instanceof ExecutorService)) {
			throw new IllegalArgumentException();
		}
		ExecutorService service = (ExecutorService) statement;
		if (service != ForkJoinPool.commonPool()) {
			boolean terminated = service.isTerminated();
			if (!terminated) {
				service.shutdown();
				int interrupted = 0;
				while (!terminated) {
					try {
						terminated = service.awaitTermination(1L, TimeUnit.DAYS);
					} catch (InterruptedException e) {
						// Only the first interrupt escalates to shutdownNow; later interrupts just
						// keep waiting, and the thread's interrupt flag is restored once
						// termination is reached.
						if (interrupted == 0) {
							service.shutdownNow();
							interrupted = 1;
						}
					}
				}
				if (interrupted != 0) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	public static void throwClassCastForView(View view) {
		throw new ClassCastException();
	}

	/**
	 * Null is the passing case; any other value goes to Failures.raise.
	 */
	public static void raiseIfNotNull(Object value) {
		if (value == null) {
			return;
		}
		Failures.raise();
	}

	public static boolean casSegmentMarker(SegmentChannel channel, Segment expected, SegmentMarker update) {
		AtomicReferenceFieldUpdater updater = SegmentChannel.SEGMENT;
		do {
			if (updater.compareAndSet(channel, expected, update)) {
				return true;
			}
		} while (updater.get(channel) == expected);
		return false;
	}

	public static boolean casSegment(SegmentChannel channel, Segment expected, Segment update) {
		AtomicReferenceFieldUpdater updater = SegmentChannel.SEGMENT;
		do {
			if (updater.compareAndSet(channel, expected, update)) {
				return true;
			}
		} while (updater.get(channel) == expected);
		return false;
	}

	public static boolean casState(StateOwner owner, StateNode expected, StateNode update) {
		AtomicReferenceFieldUpdater updater = StateOwner.STATE;
		do {
			if (updater.compareAndSet(owner, expected, update)) {
				return true;
			}
		} while (updater.get(owner) == expected);
		return false;
	}

	public static boolean casStateFrom(StateOwner owner, Object expected, StateNode update) {
		AtomicReferenceFieldUpdater updater = StateOwner.STATE;
		do {
			if (updater.compareAndSet(owner, expected, update)) {
				return true;
			}
		} while (updater.get(owner) == expected);
		return false;
	}

	public static boolean casNext(LinkedNode node, Object expected, LinkedNode update) {
		AtomicReferenceFieldUpdater updater = LinkedNode.NEXT;
		do {
			if (updater.compareAndSet(node, expected, update)) {
				return true;
			}
		} while (updater.get(node) == expected);
		return false;
	}

	public static boolean casTail(SegmentQueue queue, Segment expected, Segment update) {
		AtomicReferenceFieldUpdater updater = SegmentQueue.TAIL;
		do {
			if (updater.compareAndSet(queue, expected, update)) {
				return true;
			}
		} while (updater.get(queue) == expected);
		return false;
	}

	public static boolean containsKey(Bundle bundle, String name, String key) {
		// Both bundle and name are null-checked, but only key is looked up.
		bundle.getClass();
		name.getClass();
		return bundle.containsKey(key);
	}

	/**
	 * Clears the ReusableContinuation slot to null only if it still holds expected.
	 */
	public static boolean clearReusable(Object owner, Object expected) {
		AtomicReferenceFieldUpdater updater = ReusableContinuation.REUSABLE;
		do {
			if (updater.compareAndSet(owner, expected, null)) {
				return true;
			}
		} while (updater.get(owner) == expected);
		return false;
	}

	/**
	 * Replaces the REUSABLE_CLAIMED marker with the throwable; returns false if the slot holds
	 * anything other than that marker.
	 */
	public static boolean postponeCancellation(Object owner, Throwable e) {
		AtomicReferenceFieldUpdater updater = ReusableContinuation.REUSABLE;
		Symbol claimed = MeasureUtils.REUSABLE_CLAIMED;
		do {
			if (updater.compareAndSet(owner, claimed, e)) {
				return true;
			}
		} while (updater.get(owner) == claimed);
		return false;
	}

	public static boolean casReference(AtomicReference reference, StackNode expected, StackNode update) {
		do {
			if (reference.compareAndSet(expected, update)) {
				return true;
			}
		} while (reference.get() == expected);
		return false;
	}

	public static boolean casSlot(AtomicReferenceArray array, int index, Symbol expected, Symbol update) {
		do {
			if (array.compareAndSet(index, expected, update)) {
				return true;
			}
		} while (array.get(index) == expected);
		return false;
	}
}
