// Stand-in name: app.functions.ActionSink is a shrunk name of kotlin.jvm.functions.Function1 (through functions.ActionSink); hands on to it.
package app.functions;

public interface ActionSink<P1, R> extends functions.ActionSink<P1, R> {
}
