/*
 * Supplies coroutine dispatchers backed by the executors a ComponentContainer holds. Each of the
 * four shared instances carries a type code that picks one executor qualifier: 0 background, 1
 * lightweight, 2 blocking, and any other value UI. provide forwards to create, which looks up the
 * Executor registered under that qualifier and wraps it in an ExecutorDispatcher.
 */
package app.executor;

import java.util.concurrent.Executor;

import app.carousel.Intrinsics;

import app.qualifiers.BackgroundExecutor;
import app.qualifiers.BlockingExecutor;
import app.qualifiers.LightweightExecutor;
import app.qualifiers.UiExecutor;

import app.components.ComponentProvider;
import app.components.Qualified;

import app.coroutines.ExecutorDispatcher;

import app.container.ComponentContainer;

public final class ExecutorComponent implements ComponentProvider {
    public static final ExecutorComponent backgroundFactory = new ExecutorComponent(0);
    public static final ExecutorComponent lightweightFactory = new ExecutorComponent(1);
    public static final ExecutorComponent blockingFactory = new ExecutorComponent(2);
    public static final ExecutorComponent uiFactory = new ExecutorComponent(3);

    public final int type;

    public ExecutorComponent(int type) {
        this.type = type;
    }

    @Override
    public final Object provide(ComponentContainer componentContainer) {
        // Every branch calls the same create, which switches on type again, so this switch does
        // not change the result.
        switch (type) {
            case 0:
                return create(componentContainer);
            case 1:
                return create(componentContainer);
            case 2:
                return create(componentContainer);
            default:
                return create(componentContainer);
        }
    }

    // Wraps the executor registered under the qualifier selected by type.
    public final ExecutorDispatcher create(ComponentContainer c) {
        // A new ExecutorDispatcher is built on each call; only the executor comes from the
        // container.
        Object obj;
        switch (type) {
            case 0:
                obj = c.get(new Qualified(BackgroundExecutor.class, Executor.class));
                // Fails with the given message if the container returns null, before the cast;
                // each branch repeats this check.
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) obj);
            case 1:
                obj = c.get(new Qualified(LightweightExecutor.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) obj);
            case 2:
                obj = c.get(new Qualified(BlockingExecutor.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) obj);
            default:
                obj = c.get(new Qualified(UiExecutor.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return new ExecutorDispatcher((Executor) obj);
        }
    }
}
