/*
 * Holds a sparse row of solver coefficients as a singly linked list inside three parallel arrays:
 * variable ids, coefficient values and next-slot links, with mHead as the first slot. Insertions
 * keep the list in ascending variable id order, and they reuse freed slots before doubling the
 * arrays. Each insertion and explicit removal also updates the variable's usageInRowCount and its
 * row registration. Lookups by position or by variable walk the list from the head, bounded by
 * size.
 */
package solver;

import java.util.Arrays;

public class ArrayLinkedVariables implements ArrayRow.ArrayRowVariables {
    /**
     * addVariable treats coefficients whose magnitude is below this as zero, so adding 0.0004 is
     * ignored.
     */
    private static float EPSILON = 0.001f;
    int size = 0;
    private int currentSize = 8;
    private SolverVariable candidate = null;
    /**
     * A slot holds -1 once removeVariable has freed it. Slots never used hold 0 from array
     * creation.
     */
    private int[] mArrayIndices = new int[currentSize];
    /**
     * A link of -1 ends the list.
     */
    private int[] mArrayNextIndices = new int[currentSize];
    private float[] mArrayValues = new float[currentSize];
    /**
     * mHead is the first slot, or -1 when the list is empty. While mIsLast is false, mTail is the
     * highest fresh slot in use. Once the arrays have filled (mIsLast true), mTail instead points
     * at the most recently freed slot.
     */
    private int mHead = -1;
    private int mTail = -1;
    private boolean mIsLast = false;
    private final ArrayRow row;
    protected final SolverCache cache;

    ArrayLinkedVariables(ArrayRow row, SolverCache cache) {
        this.row = row;
        this.cache = cache;
    }

    @Override
    public final void setVariable(SolverVariable variable, float value) {
        // An exact zero removes the entry instead of storing it. Unlike in addVariable, near-zero
        // values are stored.
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        // An empty list starts again at slot 0, which becomes the only node.
        if (mHead == -1) {
            mHead = 0;
            mArrayValues[mHead] = value;
            mArrayIndices[mHead] = variable.id;
            mArrayNextIndices[mHead] = -1;
            variable.usageInRowCount += 1;
            variable.addToRow(row);
            size++;
            if (!mIsLast) {
                mTail++;
                if (mTail >= mArrayIndices.length) {
                    mIsLast = true;
                    mTail = mArrayIndices.length - 1;
                }
            }
            return;
        }
        int current = mHead;
        int previous = -1;
        // An existing entry is overwritten. Otherwise previous ends as the last node with a
        // smaller id, which is the insertion point in the ascending list. For ids 2 -> 5 -> 9 and
        // a new id 7, previous ends at the node for 5.
        for (int i = 0; current != -1 && (i < size); i++) {
            if (mArrayIndices[current] == variable.id) {
                mArrayValues[current] = value;
                return;
            }
            if (mArrayIndices[current] < variable.id) {
                previous = current;
            }
            current = mArrayNextIndices[current];
        }
        // The slot is chosen in this order: the fresh slot after mTail; once the arrays are full,
        // the freed slot at mTail if it is marked -1; otherwise a scan for any -1 slot when there
        // are fewer entries than the capacity.
        int availableIndex = mTail + 1;
        if (mIsLast) {
            availableIndex = mArrayIndices[mTail] == -1 ? mTail : mArrayIndices.length;
        }
        if (availableIndex >= mArrayIndices.length && size < mArrayIndices.length) {
            for (int i = 0; i < mArrayIndices.length; i++) {
                if (mArrayIndices[i] == -1)  {
                    availableIndex = i;
                    break;
                }
            }
        }
        // With no free slot, the arrays double and the first new slot is used. Capacity 8 with 8
        // entries becomes 16, the entry goes in slot 8, and mTail is 8 afterwards. New slots are
        // zero-filled, so they are reached through mTail + 1 rather than through the -1 scan.
        if (availableIndex >= mArrayIndices.length) {
            availableIndex = mArrayIndices.length;
            currentSize *= 2;
            mIsLast = false;
            mTail = availableIndex - 1;
            mArrayValues = Arrays.copyOf(mArrayValues, currentSize);
            mArrayIndices = Arrays.copyOf(mArrayIndices, currentSize);
            mArrayNextIndices = Arrays.copyOf(mArrayNextIndices, currentSize);
        }
        mArrayIndices[availableIndex] = variable.id;
        mArrayValues[availableIndex] = value;
        // The new node links after previous, or in front of the head when every existing id is
        // larger.
        if (previous != -1) {
            mArrayNextIndices[availableIndex] = mArrayNextIndices[previous];
            mArrayNextIndices[previous] = availableIndex;
        } else {
            mArrayNextIndices[availableIndex] = mHead;
            mHead = availableIndex;
        }
        variable.usageInRowCount += 1;
        variable.addToRow(row);
        size++;
        if (!mIsLast) {
            mTail++;
        }
        // Reaching capacity switches the next insertion to free-slot reuse.
        if (size >= mArrayIndices.length) {
            mIsLast = true;
        }
        if (mTail >= mArrayIndices.length) {
            mIsLast = true;
            mTail = mArrayIndices.length - 1;
        }
    }

    @Override
    public void addVariable(SolverVariable variable, float value, boolean addToPivotCandidate) {
        // Additions within EPSILON of zero are dropped without touching the list.
        if (value > -EPSILON && value < EPSILON) {
            return;
        }
        if (mHead == -1) {
            mHead = 0;
            mArrayValues[mHead] = value;
            mArrayIndices[mHead] = variable.id;
            mArrayNextIndices[mHead] = -1;
            variable.usageInRowCount += 1;
            variable.addToRow(row);
            size++;
            if (!mIsLast) {
                mTail++;
                if (mTail >= mArrayIndices.length) {
                    mIsLast = true;
                    mTail = mArrayIndices.length - 1;
                }
            }
            return;
        }
        int current = mHead;
        int previous = -1;
        for (int i = 0; current != -1 && (i < size); i++) {
            if (mArrayIndices[current] == variable.id) {
                // Sums within EPSILON of zero snap to 0 and are unlinked: 0.5 plus -0.4995 gives
                // 0.0005, which becomes 0. The variable is deregistered from this row only when
                // addToPivotCandidate is true, but its usage count always drops.
                float amount = mArrayValues[current] + value;
                if (amount > -EPSILON && amount < EPSILON) {
                    amount = 0;
                }
                mArrayValues[current] = amount;
                if (amount == 0) {
                    if (current == mHead) {
                        mHead = mArrayNextIndices[current];
                    } else {
                        // Here previous is the true predecessor, because every node before current
                        // has a smaller id in the ascending list.
                        mArrayNextIndices[previous] = mArrayNextIndices[current];
                    }
                    if (addToPivotCandidate) {
                        variable.removeFromRow(row);
                    }
                    if (mIsLast) {
                        mTail = current;
                    }
                    variable.usageInRowCount--;
                    size--;
                }
                return;
            }
            if (mArrayIndices[current] < variable.id) {
                previous = current;
            }
            current = mArrayNextIndices[current];
        }
        int availableIndex = mTail + 1;
        if (mIsLast) {
            availableIndex = mArrayIndices[mTail] == -1 ? mTail : mArrayIndices.length;
        }
        if (availableIndex >= mArrayIndices.length && size < mArrayIndices.length) {
            for (int i = 0; i < mArrayIndices.length; i++) {
                if (mArrayIndices[i] == -1)  {
                    availableIndex = i;
                    break;
                }
            }
        }
        if (availableIndex >= mArrayIndices.length) {
            availableIndex = mArrayIndices.length;
            currentSize *= 2;
            mIsLast = false;
            mTail = availableIndex - 1;
            mArrayValues = Arrays.copyOf(mArrayValues, currentSize);
            mArrayIndices = Arrays.copyOf(mArrayIndices, currentSize);
            mArrayNextIndices = Arrays.copyOf(mArrayNextIndices, currentSize);
        }
        mArrayIndices[availableIndex] = variable.id;
        mArrayValues[availableIndex] = value;
        if (previous != -1) {
            mArrayNextIndices[availableIndex] = mArrayNextIndices[previous];
            mArrayNextIndices[previous] = availableIndex;
        } else {
            mArrayNextIndices[availableIndex] = mHead;
            mHead = availableIndex;
        }
        variable.usageInRowCount += 1;
        variable.addToRow(row);
        size++;
        if (!mIsLast) {
            mTail++;
        }
        if (mTail >= mArrayIndices.length) {
            mIsLast = true;
            mTail = mArrayIndices.length - 1;
        }
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void clear() {
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            // Each variable is deregistered through the cache lookup by id. Only the head, tail,
            // flag and size are reset afterwards, not the slot arrays.
            SolverVariable variable = cache.indexedVariables[mArrayIndices[current]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            current = mArrayNextIndices[current];
        }
        mHead = -1;
        mTail = -1;
        mIsLast = false;
        size = 0;
    }

    @Override
    public SolverVariable getVariable(int index) {
        // index counts list positions in id order, not array slots. An out-of-range index gives
        // null.
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            if (i == index) {
                return cache.indexedVariables[mArrayIndices[current]];
            }
            current = mArrayNextIndices[current];
        }
        return null;
    }

    @Override
    public void invert() {
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            mArrayValues[current] *= -1;
            current = mArrayNextIndices[current];
        }
    }

    @Override
    public float getValueAt(int index) {
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            if (i == index) {
                return mArrayValues[current];
            }
            current = mArrayNextIndices[current];
        }
        return 0;
    }

    @Override
    public float updateFromRow(ArrayRow targetRow, boolean updateReferences) {
        // Substitutes the target row for its variable. This row's coefficient c of
        // targetRow.variable is removed, and c times each target coefficient is added, so c = 2
        // with target entries 3·y and -1·z adds 6·y and -2·z. Returns c, or 0 if the variable was
        // absent; in that case every product is zero, so addVariable skips them all.
        float value = getValue(targetRow.variable);
        removeVariable(targetRow.variable, updateReferences);
        ArrayRow.ArrayRowVariables variables = targetRow.variables;
        int size = variables.getSize();
        for (int i = 0; i < size; i++) {
            SolverVariable variable = variables.getVariable(i);
            float amount = variables.getValue(variable) * value;
            addVariable(variable, amount, updateReferences);
        }
        return value;
    }

    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        // The candidate reference is dropped whenever its variable is removed, even if the
        // variable is not in this row.
        if (candidate == variable) {
            candidate = null;
        }
        if (mHead == -1) {
            return 0;
        }
        int current = mHead;
        int previous = -1;
        for (int i = 0; current != -1 && i < size; i++) {
            if (mArrayIndices[current] == variable.id) {
                if (current == mHead) {
                    mHead = mArrayNextIndices[current];
                } else {
                    mArrayNextIndices[previous] = mArrayNextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(row);
                }
                variable.usageInRowCount--;
                size--;
                // Marking the slot -1 lets later insertions find and reuse it. When mIsLast is
                // set, mTail points straight at it.
                mArrayIndices[current] = -1;
                if (mIsLast) {
                    mTail = current;
                }
                // Returns the removed coefficient, or 0 when the variable is absent.
                return mArrayValues[current];
            }
            // Unlike insertion, this tracks the immediate predecessor, which unlinking needs.
            previous = current;
            current = mArrayNextIndices[current];
        }
        return 0;
    }

    @Override
    public boolean contains(SolverVariable variable) {
        if (mHead == -1) {
            return false;
        }
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            if (mArrayIndices[current] == variable.id) {
                return true;
            }
            current = mArrayNextIndices[current];
        }
        return false;
    }

    @Override
    public final float getValue(SolverVariable variable) {
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            if (mArrayIndices[current] == variable.id) {
                return mArrayValues[current];
            }
            current = mArrayNextIndices[current];
        }
        return 0;
    }

    @Override
    public void divideAll(float value) {
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            // Dividing by 0 yields infinity or NaN under float rules rather than throwing.
            mArrayValues[current] /= value;
            current = mArrayNextIndices[current];
        }
    }

    @Override
    public String toString() {
        String count = "";
        int current = mHead;
        for (int i = 0; current != -1 && i < size; i++) {
            // Builds " -> value : variable" for each entry in list order, and an empty string for
            // an empty row.
            count += " -> ";
            count += mArrayValues[current] + " : ";
            count += cache.indexedVariables[mArrayIndices[current]];
            current = mArrayNextIndices[current];
        }
        return count;
    }
}
