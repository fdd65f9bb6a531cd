/*
 * Registers the app module's mapper with the merged mapper, so DataBindingUtil can find this
 * module's bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. The app's mapper brings in the adapters' mapper
 * through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melroza.leyuapp.DataBinderMapperImpl());
  }
}
