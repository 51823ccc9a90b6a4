/*
 * Keeps a flat float array sized to the product of a shape's dimensions. reshape swaps the shape
 * and reallocates the array, keeping as many leading values as fit.
 */
package tensor

import kotlin.math.min

class Tensor(shape: IntArray) {
    private var shape: IntArray = shape

    fun getDim(index: Int) = shape[index]

    val rank: Int
        get() = shape.size

    private var size: Int = productOf(shape)

    var data: FloatArray = FloatArray(size)
        private set

    fun reshape(shape: IntArray) {
        this.shape = shape
        val sizeNew = productOf(shape)
        val dataNew = FloatArray(sizeNew)
        // A [2,3] tensor reshaped to [4,2] copies its 6 values and zero-fills the last 2; reshaped
        // to [5] it keeps the first 5.
        System.arraycopy(data, 0, dataNew, 0, min(size, sizeNew))
        size = sizeNew
        data = dataNew
    }

    companion object ShapeMath {
        // Number of elements for the given shape: the product of all dimensions
        private fun productOf(shape: IntArray): Int {
            // An empty shape throws instead of giving a size of 1, so every tensor has at least
            // one dimension.
            if (shape.isEmpty()) {
                throw UnsupportedOperationException(
                    "Empty array can't be reduced."
                )
            }

            var left = shape[0]
            for (right in 1..shape.lastIndex) {
                left *= shape[right]
            }
            return left
        }
    }
}
