/*
 * Registers the app module's own layout mapper with the merged mapper, so binding lookups reach
 * the app's generated bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.kunminx.mymusic.DataBinderMapperImpl());
    }
}
