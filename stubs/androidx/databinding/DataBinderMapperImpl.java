package androidx.databinding;

/**
 * Stand-in for the mapper the data binding compiler generates for an app: androidx
 * DataBindingUtil creates it by name. It hands on to the app's hand-written mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.shared.core.base.BinderMapper());
    }
}
