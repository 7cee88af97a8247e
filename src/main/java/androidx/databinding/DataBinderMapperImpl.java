/*
 * The application's top-level data binding mapper, which the data binding compiler would generate:
 * DataBindingUtil asks it for every binding, and it hands on to the app module's mapper and, through
 * that mapper's collectDependencies, to the library modules' mappers.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.hello.music.DataBinderMapperImpl());
    }
}
