/*
 * Runs submitted tasks on a fixed-size thread pool whose queue orders waiting tasks by priority,
 * higher numbers first. execute wraps each task in a PriorityRunnable that carries its priority
 * and an optional name. While the task runs, the worker thread takes that name and restores its
 * own afterwards. getInstance lazily builds one shared manager with five threads; the public
 * constructor lets other pools with their own names and sizes exist too.
 */
package app.threadpool;

import android.text.TextUtils;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述: 定义线程池，根据优先级处理任务<p>
 */
public class ThreadPoolManager {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile ThreadPoolManager instance;
    public static final int DEFAULT_POOL_SIZE = 5;//默认线程池数量
    public ThreadPoolExecutor executor;

    public static final int PRIORITY_HIGH=10;
    /**正常优先级*/
    public static final int PRIORITY_NORMAL=0;
    public static final int PRIORITY_LOW=-10;

    public static final String DEFAULT_THREAD_NAME = "default";

    public ThreadPoolManager(String name,int corePoolSize) {
        //带优先级的任务对象队列，优先级数值大的先执行
        final PriorityBlockingQueue<Runnable> priorityQueue=new PriorityBlockingQueue<>(corePoolSize, new Comparator<Runnable>() {
            @Override
            public int compare(Runnable o1, Runnable o2) {
                if(o1 instanceof PriorityRunnable && o2 instanceof PriorityRunnable) {
                    // o2 minus o1 sorts in descending order: with o1 = 0 and o2 = 10 the result is
                    // positive, so o1 goes after o2.
                    return ((PriorityRunnable) o2).priority - ((PriorityRunnable) o1).priority;
                }
                return 0;
            }
        });
        // Core equals maximum and the queue is unbounded, so the pool holds exactly corePoolSize
        // threads. The zero keep-alive has no effect, because core threads do not time out by
        // default.
        executor = new ThreadPoolExecutor(corePoolSize, // core pool size
                corePoolSize,// maximum pool size
                0, TimeUnit.MILLISECONDS,
                priorityQueue,
                new NamedThreadFactory(name));//使用带优先级的任务队列
    }

    public static ThreadPoolManager getInstance(){
        if (instance==null){
            synchronized (ThreadPoolManager.class){
                if (instance==null){
                    instance=new ThreadPoolManager(DEFAULT_THREAD_NAME,DEFAULT_POOL_SIZE);
                }
            }
        }
        return instance;
    }

    /**
     * 提交执行任务
     * @param runnable 需要执行的任务
     * @param priority 任务优先级
     */
    public void execute(Runnable runnable,int priority,String name){
        // A null runnable is dropped without an error.
        if (runnable!=null) {
            //提交可以设定优先级的任务
            executor.execute(new PriorityRunnable(runnable, priority,name));
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdown(){
        // ThreadPoolExecutor.shutdown lets already queued tasks finish but rejects later execute
        // calls.
        executor.shutdown();
    }

    public static class PriorityRunnable implements Runnable{

        public int priority;
        public Runnable task;
        public String threadName;

        public PriorityRunnable(Runnable task,int priority,String threadName) {
            this.threadName=threadName;
            this.task = task;
            this.priority=priority;
        }

        @Override
        public void run() {
            Thread current = Thread.currentThread();
            String oldName = current.getName();
            // A null or empty name leaves the worker's own name, such as default-pool-thread-0, in
            // place.
            if (!TextUtils.isEmpty(threadName)) {
                current.setName(threadName);
            }
            this.task.run();// 这里才是真正执行业务逻辑的部分
            // Restores the worker's name so the next task on this thread does not inherit this
            // one's.
            current.setName(oldName);
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        // 线程名称前缀
        public String namePrefix;

        // 计数线程池中线程数
        public AtomicInteger threadCount;

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
            threadCount = new AtomicInteger();
        }

        @Override
        public Thread newThread(Runnable r) {
            // 线程名称：前缀-pool-thread-序号
            String threadName = namePrefix + "-pool-thread-"
                    + threadCount.getAndIncrement();
            Thread thread = new Thread(r, threadName);
            return thread;
        }
    }
}
