/*
 * LiveData variant whose Builder sets whether null values are allowed before returning the
 * instance. The setValue and postValue overrides only delegate to the parent class.
 */
package com.melderio.cyvonex.engine.book.data;

public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    public static class Builder<T> {
        /**
         * Defaults to false when setAllowNullValue is never called.
         */
        private boolean isAllowNullValue;

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            isAllowNullValue = allowNullValue;
            return this;
        }

        public UnPeekLiveData<T> create() {
            UnPeekLiveData<T> unPeekLiveData = new UnPeekLiveData<>();
            // Copies the flag onto the new instance; changing the builder afterwards has no effect
            // on it.
            unPeekLiveData.isAllowNullValue = this.isAllowNullValue;
            return unPeekLiveData;
        }
    }

    @Override
    public void postValue(T value) {
        // Delegates unchanged; the parent class decides how the value is handled.
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

}
