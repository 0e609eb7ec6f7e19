package com.dalrario.nucleuslib.core;

import com.dalrario.nucleuslib.RunnablePrerequisite;
import com.dalrario.nucleuslib.types.CommandType;
import com.dalrario.nucleuslib.types.OperationStatus;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles all of the commands by separating them into different send threads -
 * send, immediate, and background.
 * immediate - immediate send and used for low latency commands.
 * send - events (stats, logs, events, etc..)
 * background - anything that is not stat services or logging.
 */
class SendManager {

    // Managing sync across the multiple thread pools with the different work in each.
    private final ThreadPoolExecutor sendThreadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1, new NamedThreadFactory("sendpool"));
    /**
     * Adds a thread for each concurrent immediate command with no upper bound, so several
     * immediate commands can be in flight at once and finish in any order.
     */
    private final ThreadPoolExecutor immediateThreadPool = (ThreadPoolExecutor) Executors.newCachedThreadPool(new NamedThreadFactory("immedpool"));
    /**
     * Up to five background commands run at once.
     */
    private final ThreadPoolExecutor backgroundThreadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(5, new NamedThreadFactory("bgpool"));
    /**
     * Single thread that runs RunFlow.
     */
    private final ThreadPoolExecutor smRunnerPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(1, new NamedThreadFactory("runnerpool"));
    private Future<?> smTask = null;
    private final ReentrantLock lock = new ReentrantLock();

    // Main queue for sending commands out to the server.
    private ConcurrentLinkedDeque<AbstractCommand> sendQueue = new ConcurrentLinkedDeque<>();

    // Immediate queue for sending commands immediately out to the server.
    private ConcurrentLinkedDeque<AbstractCommand> immediateQueue = new ConcurrentLinkedDeque<>();

    // Background command queue for sending them out to the server.
    private ConcurrentLinkedDeque<AbstractCommand> backgroundQueue = new ConcurrentLinkedDeque<>();

    // Reference to the nucleus client.
    private NucleusClientImpl nucleus;
    /**
     * True while a send-queue command is in flight; evaluateSend starts a new send only when it is
     * false.
     */
    private boolean inSend;
    private boolean sending;

    private static final String LOG_TAG = SendManager.class.getName();
    private static final Logger LOGGER = Logger.getLogger(LOG_TAG);
    static final long DEFAULT_BACKOFF_MILLIS = 100;
    private static final long MAX_BACKOFF_MILLIS = 819200L;

    // Did we throw a back off?
    private boolean shouldBackoff = false;
    private boolean networkWarning = false;

    /**
     * Counts commands not yet finished, not the deque sizes. RunFlow sleeps only when all three
     * counts are zero, so every path that ends a command must decrement its slot exactly once, and
     * every re-queue must leave the total unchanged.
     */
    private final QueueCounter queueCounter = new QueueCounter();
    private final Object runObject = new Object();

    // default thread wait time per task
    private static final int MillisPerTaskToWait = 200; // milli-seconds that we wait per each task

    private long backoffWait = DEFAULT_BACKOFF_MILLIS;

    /**
     * Per-queue counts: index 0 is immediate, 1 is send, 2 is background. Every method
     * synchronizes on the instance, so the three slots are read together.
     */
    static class QueueCounter {

        // Immediate count[0], send count[1], background count [2]
        private int[] itemList = new int[]{0, 0, 0};

        public synchronized boolean isEmpty() {
            return (itemList[0] + itemList[1] + itemList[2]) == 0;
        }

        synchronized void updateImmediateQueue(int count) {
            itemList[0] += count;
        }

        synchronized void updateSendQueue(int count) {
            itemList[1] += count;
        }

        synchronized void updateBackgroundQueue(int count) {
            itemList[2] += count;
        }

        public synchronized void resetCounts() {
            itemList[0] = itemList[1] = itemList[2] = 0;
        }

        /**
         * Indexes outside 0..2 are ignored.
         */
        synchronized void clearQueue(int index) {
            if (index < 0 || index > 2) {
                return;
            }

            itemList[index] = 0;
        }
    }


    /**
     * Names threads "prefix-pool-thread-n". poolNumber is static, so pool numbers count up across
     * every factory: the first SendManager's pools come out as sendpool-1, immedpool-2, bgpool-3
     * and runnerpool-4, in field order. Threads are non-daemon with normal priority, so a live
     * pool thread keeps the JVM running.
     */
    static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private String namePrefix;

        NamedThreadFactory(String prefix) {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = prefix + "-" + poolNumber.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the platform default.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    SendManager(NucleusClientImpl nucleus) {
        this.nucleus = nucleus;
    }

    /**
     * Evaluates sending data to the server. Checks conditions before sending
     * data.
     */
    private void evaluateSend() {

        // Warns only once per outage. networkWarning stays true until the network returns, and
        // then any backoff built up is cleared.
        if (!nucleus.isNetworkAvailable() && !networkWarning) {
            networkWarning = true;
            LOGGER.warning("NETWORK IS NOT AVAILABLE. Partition: " + nucleus.getApiKey() + ", Thread: " + Thread.currentThread().getName() +
                    ": DeviceToken: " + nucleus.getClientDevice().getDeviceToken());
        } else if (nucleus.isNetworkAvailable()) {

            if (networkWarning) {
                resetBackoffWait();
            }

            networkWarning = false;

            // Check if we are running.
            if (sending) {
                processImmediate();
            }

            // Check if device token is registered and we are running.
            if (nucleus.getClientDevice().getDeviceToken() != null && sending && !inSend) {
                processSend();
            }

            // Check if device token is registered and we are running.
            if (nucleus.getClientDevice().getDeviceToken() != null && sending) {
                processBackground();
            }
        }
    }

    /**
     * Queue a command on the send queue.
     *
     * @param command To be queued up.
     */
    void queue(AbstractCommand command) {
        // The add and the count change are paired under the lock, so clears, removals and retries
        // that take the same lock keep the deque and its count in step.
        lock.lock();

        sendQueue.add(command);
        queueCounter.updateSendQueue(1);

        lock.unlock();

        LOGGER.info(Thread.currentThread().getName() + " : Queueing: + " + command + ", queue=" + sendQueue);

        // Wake up the run flow to process the command.
        synchronized (runObject) {
            // Wakes RunFlow whether it is waiting for work or sitting out a backoff.
            runObject.notifyAll();
        }
    }

    /**
     * Queue an immediate command.
     *
     * @param command To be queued up.
     */
    void sendImmediately(AbstractCommand command) {
        lock.lock();

        immediateQueue.add(command);

        queueCounter.updateImmediateQueue(1);

        lock.unlock();

        LOGGER.info(Thread.currentThread().getName() + " : Queueing: + " + command + ", queue=" + immediateQueue);

        // Wake up the run flow to process the command.
        synchronized (runObject) {
            runObject.notifyAll();
        }
    }

    /**
     * Queue a background command.
     *
     * @param command To be queued up.
     */
    void sendBackground(AbstractCommand command) {
        lock.lock();

        backgroundQueue.add(command);
        queueCounter.updateBackgroundQueue(1);

        lock.unlock();

        // Wake up the run flow to process the command.
        synchronized (runObject) {
            runObject.notifyAll();
        }
    }

    /**
     * Checks to see if a command of the given {@link CommandType} is already in the send queue.
     *
     * @param commandType Determines if there are any of these commands in the queue.
     * @return True if this command type is already in the queue.
     */
    boolean contains(CommandType commandType) {
        // Walks the deque without the lock. The concurrent deque's iterator is weakly consistent,
        // so commands added or removed meanwhile may or may not be seen.
        for (AbstractCommand command : sendQueue) {
            if (command.getCommandType().equals(commandType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes all commands of the given type from the send queue.
     *
     * @param commandType Determine which {@link CommandType} we will remove.
     */
    void removeAllCommandsOfType(CommandType commandType) {
        Iterator<AbstractCommand> commandIterator = sendQueue.iterator();
        AbstractCommand command;
        while (commandIterator.hasNext()) {

            command = commandIterator.next();
            if (command.getCommandType().equals(commandType)) {

                // The count drops by one for each removed command, matching the one added in
                // queue().
                lock.lock();
                commandIterator.remove();
                queueCounter.updateSendQueue(-1);
                lock.unlock();

            }
        }
    }

    /**
     * Immediately clear the {@link #sendQueue} to prevent
     * commands being sent out in the future.
     */
    void clearSendQueue() {
        lock.lock();
        sendQueue.clear();
        // Sets the send count to zero rather than subtracting, matching the now empty deque.
        queueCounter.clearQueue(1);
        lock.unlock();
    }

    /**
     * Immediately clear the {@link #immediateQueue}.
     */
    void clearImmediateQueue() {
        lock.lock();
        queueCounter.updateImmediateQueue(-immediateQueue.size());
        immediateQueue.clear();
        lock.unlock();
    }

    /**
     * Immediately clear the {@link #backgroundQueue}
     */
    void clearBackgroundQueue() {
        lock.lock();
        backgroundQueue.clear();
        queueCounter.clearQueue(2);
        lock.unlock();
    }

    /**
     * Start the SendManager and begin processing commands.
     */
    void start() {
        if (sending == false) {
            LOGGER.info("Starting SendManager...");
            this.sending = true;
            // smTask is kept so stop() can interrupt RunFlow.
            smTask = smRunnerPool.submit(new RunFlow());
        } else {
            LOGGER.info("SendManager is already running...");
        }
    }

    /**
     * Stop the SendManager from processing the queues. Waits a short time per
     * queued command for the queues to drain before turning off sending.
     */
    void stop() {
        LOGGER.info("Stopping SendManager...");
        // Waits at most 200 ms per command queued at this moment, so 5 queued commands give up to
        // 1 s. It stops early once all three queues are empty. An interrupted sleep is logged and
        // the loop goes on.
        final int numCmds = sendQueue.size() + immediateQueue.size() + backgroundQueue.size();

        if (numCmds > 0) {
            synchronized (runObject) {

                // This should wake up the loop and release
                runObject.notifyAll();
            }

            for (int i = 0; i < numCmds; i++) {
                try {
                    Thread.sleep(MillisPerTaskToWait);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Would finish right away
                if (sendQueue.size() + immediateQueue.size() + backgroundQueue.size() == 0) {
                    break;
                }
            }

        }
        // sending is cleared only after the drain wait; cancel(true) then interrupts RunFlow.
        this.sending = false;

        if (smTask != null) {
            smTask.cancel(true);
        }
    }

    /**
     * Sets the shared wait directly; incrementBackoffWait doubles from whatever value is set here.
     */
    void setBackoffWait(long backoff) {
        this.backoffWait = backoff;
    }

    /**
     * Clears shouldBackoff so RunFlow stops pausing between evaluations.
     */
    private void resetBackoffWait() {
        shouldBackoff = false;
        setBackoffWait(DEFAULT_BACKOFF_MILLIS);
    }

    long getBackoffWait() {
        return backoffWait;
    }

    /**
     * The check runs before doubling, so 819200 still doubles once: 100, 200, 400 ... 819200,
     * 1638400 ms, and after that calls only set shouldBackoff. The wait is shared by all three
     * queues, so a failure on any queue slows the loop for all of them.
     */
    private void incrementBackoffWait() {
        shouldBackoff = true;
        if (backoffWait > MAX_BACKOFF_MILLIS) {
            return;
        }
        backoffWait *= 2;
    }

    // simple run flow
    class RunFlow implements Runnable {

        @Override
        public void run() {

            // First call prerequisite
            if (nucleus.getRunnablePrerequisite() != null) {
                // Runs once, on the runner thread, before any command is evaluated; nothing is
                // sent until it returns.
                RunnablePrerequisite prerequisite = nucleus.getRunnablePrerequisite();
                prerequisite.execute();
            }

            boolean keepRunning = true;

            while (true) {

                try {
                    synchronized (runObject) {

                        // Nothing left to process; stop if we were interrupted earlier
                        if (queueCounter.isEmpty()) {
                            if (!keepRunning) {
                                break;
                            }
                            // Reset backoff time.
                            resetBackoffWait();
                            // Sleeps only when nothing is counted, and queue, sendImmediately and
                            // sendBackground notify this monitor. An interrupt here lands in the
                            // outer catch, which sets keepRunning to false. The loop then keeps
                            // going until all counts reach zero and exits.
                            runObject.wait();

                        }

                        evaluateSend();

                        // The backoff wait uses the same monitor, so a newly queued command ends
                        // it early. An interrupt during it is logged and the interrupt flag is
                        // set again, so the check below ends the loop.
                        if (shouldBackoff) {
                            try {
                                // Wait full period for the longest flow
                                runObject.wait(getBackoffWait());
                            } catch (InterruptedException e) {

                                LOGGER.info("RunFlow Interrupted: " + e.getLocalizedMessage());
                                // Restore the flag so the loop exits below
                                Thread.currentThread().interrupt();
                            }
                        }
                    }

                    // If something interrupted us and no new data has come in.
                    if (Thread.currentThread().isInterrupted()) {
                        // A flag set here means the interrupt arrived outside the idle wait.
                        // The loop then exits at once, without draining the queues.
                        LOGGER.info("RunFlow Interrupted Break: " + getBackoffWait());
                        break;
                    }

                } catch (InterruptedException e) {

                    // Interrupted and going to process all the commands before
                    // breaking the loop! So no break;

                    keepRunning = false;
                }
            }
        }
    }

    /**
     * Send out commands, one at a time, to the server
     * and handle the response.
     */
    private void processSend() {

        // From head of queue. First in first out. FIFO.
        final AbstractCommand command = sendQueue.peekFirst();

        // The head is peeked, not removed, and only a READY head is started. While it is
        // PROCESSING nothing else in the send queue runs, so sends go out strictly in order and
        // one at a time. A retried command is reset and stays at the head, holding back everything
        // behind it.
        if (command != null && command.getState().equals(CommandState.READY)) {

            command.setState(CommandState.PROCESSING);
            LOGGER.info(Thread.currentThread().getName() + " : Executing command=" + command + ", queue=" + sendQueue);

            // Set before the task is submitted so the next evaluateSend cannot start a second
            // send. Only the task clears it, after any removal.
            inSend = true;

            // Start a new thread that sends the data out to api
            Runnable r = () -> {

                boolean removeCmd = true;

                try {
                    LOGGER.info(Thread.currentThread().getName() + " : Executing command=" + command + ", queue=" + sendQueue);

                    // The sent time is recorded before execute, so it marks the start of the
                    // attempt even if execute throws.
                    nucleus.setSentTime(System.currentTimeMillis());

                    command.execute();
                    OperationStatus operationStatus = command.getOperationStatus();

                    // The order of these checks decides retries. Any 5xx is retried even when
                    // shouldRetry() is false, and a 200 ends the command even without SUCCESS.
                    // shouldRetry() and ignoreErrors() are consulted only for other failures. The
                    // immediate and background queues use the same order.
                    if (command.getStatusCode() >= 500) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + sendQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        removeCmd = false;
                        incrementBackoffWait();

                    } else if (operationStatus == OperationStatus.SUCCESS ||
                            command.getStatusCode() == 200) {

                        if (operationStatus == OperationStatus.SUCCESS) {
                            LOGGER.info(Thread.currentThread().getName() + " : [SUCCEEDED] command=" + command + ", queue=" + sendQueue);
                            resetBackoffWait();
                        } else {
                            LOGGER.info(Thread.currentThread().getName() + " : [FAILED] NOT retrying command=" + command +
                                    ", operationStatus=" + operationStatus + ", queue=" + sendQueue);
                            incrementBackoffWait();
                        }

                    } else if (operationStatus == OperationStatus.INVALID_DEVICE_TOKEN) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + sendQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();

                        removeCmd = false;
                        incrementBackoffWait();

                    } else if (!command.shouldRetry() || command.ignoreErrors()) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] NOT retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + sendQueue);
                        incrementBackoffWait();
                    } else {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + sendQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        removeCmd = false;
                        incrementBackoffWait();
                    }

                } catch (Exception e) {
                    // An exception drops the command: removeCmd is still true, so it is removed
                    // and not retried.
                    e.printStackTrace();
                    LOGGER.log(Level.SEVERE, Thread.currentThread().getName() + " : [FATAL] Caught exception! " + e.getLocalizedMessage() + ", command=" + command, e);
                    incrementBackoffWait();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                // The command is removed only after its outcome is known, so it holds the head for
                // the whole send.
                if (removeCmd) {
                    // Remove item from queue.
                    lock.lock();
                    if (sendQueue.remove(command)) {
                        queueCounter.updateSendQueue(-1);
                    }
                    lock.unlock();
                }

                // Start back loop again.
                inSend = false;
            };

            sendThreadPool.submit(r);
        }
    }

    /**
     * Send out any immediate commands, right away, before {@link #processSend()}
     * is called.
     */
    private void processImmediate() {
        lock.lock();
        // Polling does not touch the immediate count. The command stays counted while it runs and
        // is decremented only once it finishes for good, so a retried command put back with
        // addFirst needs no increment.
        final AbstractCommand command = immediateQueue.pollFirst();
        lock.unlock();

        if (command != null) {
            // Start a new thread that sends the data out to api
            Runnable r = () -> {
                boolean addFirst = false;

                try {
                    LOGGER.info(Thread.currentThread().getName() + " : Executing command=" + command);

                    command.execute();

                    OperationStatus operationStatus = command.getOperationStatus();

                    if (command.getStatusCode() >= 500) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + immediateQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        addFirst = true;
                        incrementBackoffWait();
                    } else if (operationStatus == OperationStatus.SUCCESS ||
                            command.getStatusCode() == 200) {
                        if (operationStatus == OperationStatus.SUCCESS) {
                            LOGGER.info(Thread.currentThread().getName() + " : [SUCCEEDED] command=" + command + ", queue=" + immediateQueue);
                            resetBackoffWait();
                            queueCounter.updateImmediateQueue(-1);
                        } else {
                            LOGGER.info(Thread.currentThread().getName() + " : [FAILED] NOT retrying command=" + command +
                                    ", operationStatus=" + operationStatus + ", queue=" + immediateQueue);
                            incrementBackoffWait();
                            queueCounter.updateImmediateQueue(-1);
                        }

                    } else if (operationStatus == OperationStatus.INVALID_DEVICE_TOKEN) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + immediateQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        addFirst = true;
                        incrementBackoffWait();

                    } else if (!command.shouldRetry() || command.ignoreErrors()) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] NOT retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + immediateQueue);
                        incrementBackoffWait();
                        queueCounter.updateImmediateQueue(-1);
                    } else {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + immediateQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        addFirst = true;
                        incrementBackoffWait();
                    }

                    if (addFirst) {
                        // Add item to the immediateQueue in the first location
                        lock.lock();
                        immediateQueue.addFirst(command);
                        lock.unlock();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.log(Level.SEVERE, Thread.currentThread().getName() + " : [FATAL] Caught exception! " + e.getLocalizedMessage() + ", command=" + command, e);
                    incrementBackoffWait();
                    queueCounter.updateImmediateQueue(-1);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

            };

            immediateThreadPool.submit(r);
        }
    }

    /**
     * Processes background commands from {@link SendManager#backgroundQueue}.
     */
    private void processBackground() {

        AbstractCommand commandTmp;

        lock.lock();
        // Unlike the immediate queue, the background count drops when the command is polled, so
        // the retry path must add one back when it re-queues the command.
        commandTmp = backgroundQueue.poll();
        if (commandTmp != null) {
            queueCounter.updateBackgroundQueue(-1);
        }
        lock.unlock();

        if (commandTmp != null) {

            final AbstractCommand command = commandTmp;

            Runnable r = () -> {
                try {
                    boolean addFirst = false;
                    LOGGER.info(Thread.currentThread().getName() + " : Executing command=" + command);

                    command.execute();

                    OperationStatus operationStatus = command.getOperationStatus();

                    if (command.getStatusCode() >= 500) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + backgroundQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        addFirst = true;
                        incrementBackoffWait();
                    } else if (operationStatus == OperationStatus.SUCCESS ||
                            command.getStatusCode() == 200) {

                        if (operationStatus == OperationStatus.SUCCESS) {
                            LOGGER.info(Thread.currentThread().getName() + " : [SUCCEEDED] command=" + command + ", queue=" + backgroundQueue);
                            resetBackoffWait();
                        } else {
                            LOGGER.info(Thread.currentThread().getName() + " : [FAILED] NOT retrying command=" + command +
                                    ", operationStatus=" + operationStatus + ", queue=" + backgroundQueue);
                            incrementBackoffWait();
                        }

                    } else if (operationStatus == OperationStatus.INVALID_DEVICE_TOKEN) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + backgroundQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        addFirst = true;
                        incrementBackoffWait();

                    } else if (!command.shouldRetry() || command.ignoreErrors()) {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] NOT retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + backgroundQueue);

                        incrementBackoffWait();

                    } else {
                        LOGGER.info(Thread.currentThread().getName() + " : [FAILED] Retrying command=" + command +
                                ", operationStatus=" + operationStatus + ", queue=" + backgroundQueue);
                        // Set state to ready for future command attempts.
                        command.resetState();
                        addFirst = true;
                        incrementBackoffWait();

                    }

                    if (addFirst) {
                        // Add item to the backgroundQueue in the first location
                        lock.lock();
                        backgroundQueue.addFirst(command);
                        queueCounter.updateBackgroundQueue(1);
                        lock.unlock();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.log(Level.SEVERE, Thread.currentThread().getName() + " : [FATAL] Caught exception! " + e.getLocalizedMessage() + ", command=" + command, e);
                    incrementBackoffWait();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

            };
            backgroundThreadPool.submit(r);
        }
    }

    /**
     * @return True if send queue is processing.
     */
    boolean isRunning() {
        return sending;
    }

    /**
     * @return True if we are sending a command to the nucleus.
     */
    boolean isInSend() {
        return inSend;
    }

    /**
     * The number of commands in the send queue.
     *
     * @return The number of commands in the send queue.
     */
    int queueSize() {
        // Counts only the send queue; immediate and background commands are not included.
        return sendQueue.size();
    }

    /**
     * Clears all the commands from every queue.
     */
    void clearAll() {
        // Each clear takes the lock separately, so the three queues are not emptied as one step.
        clearBackgroundQueue();
        clearImmediateQueue();
        clearSendQueue();
    }

}
