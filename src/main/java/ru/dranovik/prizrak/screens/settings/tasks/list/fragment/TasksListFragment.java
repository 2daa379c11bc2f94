/*
 * Shows the device's tasks in four recycler lists and lets the user open, toggle, create and
 * bulk-delete them, reloading after each change. refreshTasks starts two repository requests.
 * requestTaskGroups fills the lists through onTaskGroupsLoaded, and requestCurrentDevice sets
 * taskByTimer through onDeviceLoaded, which decides whether creating a task first asks for
 * schedule or timer. The shared TaskListState holds the fetching flags, selection mode and
 * selected ids; every adapter gets it along with listener, so row checkboxes feed the ids that
 * sendSelectedTasks passes to deleteTasks. Completed task commands and both delete outcomes lead
 * back to refreshTasks, a successful delete only after a 10 s delay.
 */
package ru.dranovik.prizrak.screens.settings.tasks.list.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.telematics.repository.DeviceCallback;
import app.telematics.repository.TaskDeleteCallback;
import app.telematics.repository.TaskGroupsCallback;
import app.telematics.repository.TelematicsRepository;

import ru.moslight.ghost.R;
import ru.dranovik.prizrak.binding.TasksListBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseControlServiceFragment;
import ru.dranovik.prizrak.screens.tasklist.TaskActionListener;
import ru.dranovik.prizrak.screens.tasklist.TaskListAdapter;
import ru.dranovik.prizrak.screens.taskmodel.TaskItem;
import ru.dranovik.prizrak.screens.taskmodel.TaskListState;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskScheduleFormFragment;
import ru.dranovik.prizrak.screens.settings.tasks.detail.fragment.TaskTimerFormFragment;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class TasksListFragment extends BaseControlServiceFragment implements TaskGroupsCallback, DeviceCallback, TaskDeleteCallback {
    /**
     * Repository injected by TasksListFragmentMembersInjector, used for task and device requests,
     * deletion, the undefined-task count and the cached state.
     */
    TelematicsRepository taskInteractor;
    /**
     * Null until onCreateOptionsMenu runs, and updateTitleAndIcon reads its first item.
     */
    private Menu menu;
    TaskListState viewModel;
    Application application3;
    /**
     * Set in onDeviceLoaded from the device's TaskByTimer function; false until a device arrives,
     * and a null device leaves it unchanged.
     */
    private boolean taskByTimer;
    private TasksListBinding binding;
    /**
     * Carries only the delayed reset posted by onTasksDeleted.
     */
    private final Handler handler = new Handler();
    /**
     * Shared by all four adapters, so row events from any list arrive here.
     */
    TaskActionListener listener = new TaskActionListener() {
        @Override
        public void onTaskEdit(Task task) {
            // In selection mode a tap only selects, so editing is skipped; a type other than
            // Schedule or Timer opens nothing.
            if (viewModel.getSelectionMode())
                return;
            // если selectionMode отключен
            if ("Schedule".equals(task.getType()))
                openScheduleFormScreen(task.getId(),null);
            if ("Timer".equals(task.getType()))
                openTimerFormScreen(task.getId(),null);
        }

        @Override
        public void onTaskEnabledToggled(Task task) {
            // Flips the flag on the shown Task object itself and then sends it; onCommandCompleted
            // reloads the lists once the ModifyTask command finishes.
            task.setEnabled(!task.isEnabled());
            getActiveControlService().modifyTask(task);
        }

        @Override
        public void onTaskSelectionChanged(Task task, boolean isChecked) {
            // Selected ids are kept in the shared TaskListState, which sendSelectedTasks reads.
            if (isChecked) {
                viewModel.addSelected(task.getId());
            }
            else {
                viewModel.removeSelected(task.getId());
            }
        }
    };

    private void startTaskAction(String command) {
        // Creation needs at least one undefined task in the repository; with zero, only a toast
        // appears. With timer support the user picks the form type, otherwise the schedule form
        // opens with id 0, the id also used for a new task.
        if(taskInteractor.getUndefinedTasksCount() ==0) {
            showToastRes(R.string.no_available_tasks);
        }
        else {
            if (taskByTimer)
                showTaskTypeDialog(() -> openNewScheduleTask(command), () -> openNewTimerTask(command));
            else
                openScheduleFormScreen(0,command);
        }
    }

    /**
     * Starts both loads: unsubscribeFromUpdates requests the task groups and subscribeToUpdates
     * the current device, each raising its own fetching flag first, and their callbacks clear
     * those flags independently.
     */
    public void refreshTasks(){
        unsubscribeFromUpdates();
        subscribeToUpdates();
    }

    private void subscribeToUpdates() {
        // Lowered again by onDeviceLoaded or onTaskGroupsError.
        viewModel.setFetchingDevice(true);
        taskInteractor.requestCurrentDevice(this);
    }

    private void unsubscribeFromUpdates() {
        // Lowered again by onTaskGroupsLoaded or onTaskGroupsError.
        viewModel.setFetchingTasks(true);
        taskInteractor.requestTaskGroups(this);
    }

    private void openNewScheduleTask(String command) {
        openScheduleFormScreen(0,command);
    }

    private void openNewTimerTask(String command) {
        openTimerFormScreen(0,command);
    }

    /**
     * The four create handlers differ only in the command string handed to the new task form.
     */
    private void onAutolaunchClick(View view) {
        startTaskAction("StartAutolaunch");
    }

    private void onPreheaterClick(View view) {
        startTaskAction("StartPreheater");
    }

    private void onHeaterClick(View view) {
        startTaskAction("StartHeater");
    }

    private void onFanClick(View view) {
        startTaskAction("StartFan");
    }

    /**
     * Leaves selection mode, restores the normal title and icon, and reloads. onTasksDeleteError
     * repeats the same steps.
     */
    private void resetState() {
        viewModel.setSelectionMode(false);
        updateSelectionUi(false);
        viewModel.setFetchingDevice(false);
        refreshTasks();
    }

    private void showTaskLists(List<Task> plannedTasks, List<Task> finishedTasks, List<Task> executingTasks, List<Task> archividedTasks) {

        // Each list gets a fresh adapter over TaskItem rows built with the Application, replacing
        // any previous adapter.
        binding.taskRecycler.setAdapter(new TaskListAdapter(listener, viewModel, TaskItem.createItems(application3, plannedTasks)));
        binding.completedRecycler.setAdapter(new TaskListAdapter(listener, viewModel, TaskItem.createItems(application3, finishedTasks)));
        binding.pendingRecycler.setAdapter(new TaskListAdapter(listener, viewModel, TaskItem.createItems(application3, executingTasks)));
        binding.archiveRecycler.setAdapter(new TaskListAdapter(listener, viewModel, TaskItem.createItems(application3, archividedTasks)));
    }

    @Override
    public void onTaskGroupsLoaded(List<Task> list, List<Task> list1, List<Task> list2, List<Task> list3, List<Task> list4, List<Task> list5, List<Task> list6) {
        runOnUi(()->{
            showTaskLists(list, list1, list2, list3);
        });
        viewModel.setFetchingTasks(false);
    }

    @Override
    public void onAuthorized() {
        refreshTasks();
    }

    @Override
    public void onTasksDeleted() {
        // Waits 10 s before leaving selection mode and reloading.
        handler.postDelayed(()->{
            resetState();
        },10000);
    }

    @Override
    public void onDeviceLoaded(Device device) {
        if(device != null)
            taskByTimer = device.hasFunction("TaskByTimer");
        viewModel.setFetchingDevice(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        // The menu is stored before inflation; updateTitleAndIcon later changes item 0 of it.
        inflater.inflate(R.menu.menu_tasks_list_fragment, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(getString(R.string.settings_task_manager));
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_tasks_list, container, false);
        // Binds the layout to the shared state and to this fragment, so layout expressions can
        // reach its public methods.
        binding.setPresenter(viewModel);
        binding.setFragment(this);
        // These four views start autolaunch, preheater, heater and fan tasks, in that order.
        binding.taskFilter.setOnClickListener(this::onAutolaunchClick);
        binding.taskHeader.setOnClickListener(this::onPreheaterClick);
        binding.taskSearch.setOnClickListener(this::onHeaterClick);
        binding.taskList.setOnClickListener(this::onFanClick);
        // Shows the cached device state at once when the repository has one; later states come
        // through onStateUpdated.
        if(taskInteractor.getState() != null) {
            viewModel.updateStatus(taskInteractor.getState().getDeviceState());
        }
        // Each new view starts outside selection mode, even if the shared state was left in it.
        viewModel.setSelectionMode(false);
        return binding.getRoot();
    }

    @Override
    public void onTasksDeleteError() {
        viewModel.setSelectionMode(false);
        updateSelectionUi(false);
        viewModel.setFetchingDevice(false);
        refreshTasks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item toggles selection mode: one tap enters it and shows the delete title and
        // icon, a second tap leaves it and restores the edit icon.
        viewModel.setSelectionMode(!viewModel.getSelectionMode());
        updateSelectionUi(viewModel.getSelectionMode());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTaskGroupsError() {
        showToastRes(R.string.device_not_responding);
        // Clears both flags, since this error ends the loading started by refreshTasks.
        viewModel.setFetchingTasks(false);
        viewModel.setFetchingDevice(false);
    }

    public void onRetryRequested() {
        refreshTasks();
    }

    @Override
    public void onCommandStarted(String command) {
    }

    @Override
    public void onDeviceUpdated2(Device device) {

    }

    @Override
    public void onStateUpdated(GetStateResponse getStateResponse) {
        viewModel.updateStatus(getStateResponse.getDeviceState());
    }

    private void updateTitleAndIcon(boolean hasCheckedItems) {
        // Reached only through updateSelectionUi, so it runs on the UI thread.
        if(hasCheckedItems) {
            setTitle(getString(R.string.window_task_manager_settings_delete));
            menu.getItem(0).setIcon(R.drawable.ic_tasks_delete);
        }
        else {
            setTitle(getString(R.string.window_task_manager_settings));
            menu.getItem(0).setIcon(R.drawable.ic_tasks_edit);
        }
    }

    @Override
    public void onCommandCompleted(String command,String responseMessage) {
        // Reacts to either name of the task change command: a responseMessage of "completed" just
        // reloads, while any other text is shown first and then the lists reload as well.
        if("ChangeTaskSettings".equals(command) || ModifyTask.class.getSimpleName().equals(command)) {
            if("completed".equals(responseMessage))
                refreshTasks();
            else {
                showMessage(responseMessage);
                refreshTasks();
            }

        }
    }

    @Override
    public void onCommandStateChanged(String command, String responseMessage) {
    }

    @Override
    public void onLoggingChanged(long time, boolean enabled) {
    }

    private void openScheduleFormScreen(int taskId, String command) {
        // Editing passes the task id with a null command; creation passes id 0 and the start
        // command.
        navigate(TaskScheduleFormFragment.class,true, TaskScheduleFormFragment.createArguments(taskId,command));
    }

    private void openTimerFormScreen(int taskId, String command) {
        navigate(TaskTimerFormFragment.class,true, TaskTimerFormFragment.createArguments(taskId,command));
    }

    private void updateSelectionUi(boolean hasCheckedItems) {
        runOnUi(() -> {
            updateTitleAndIcon(hasCheckedItems);
        });
    }

    @Override
    public void onStop(){
        super.onStop();
        // Removes the pending delayed reload posted by onTasksDeleted, so it cannot run after
        // the screen stops.
        handler.removeCallbacksAndMessages(null);
    }

    public void sendSelectedTasks() {
        List<Integer> selectedTasks = viewModel.getSelectedIds();
        // A null or empty selection skips the delete request, but selection mode is left in every
        // case; the raised device flag is cleared by the delayed reset or by onTasksDeleteError.
        if(selectedTasks != null && !selectedTasks.isEmpty()) {
            viewModel.setFetchingDevice(true);
            taskInteractor.deleteTasks(selectedTasks, this);
        }
        viewModel.setSelectionMode(false);
        updateSelectionUi(false);
    }

    private void showTaskTypeDialog(Runnable onSchedule, Runnable onTimer) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        // Item 0, schedule, is preselected, so pressing OK without choosing creates a schedule
        // task.
        dialog.setSingleChoiceItems(new String[]{
                 getString(R.string.settings_task_manager_dialog_schedule),
                 getString(R.string.settings_task_manager_dialog_timer)
        },0,null);
        dialog.setPositiveButton(R.string.settings_task_manager_dialog_okbtn, (dialog1, which) -> {
            dialog1.dismiss();
            // Reads the checked row after dismissing: 0 runs onSchedule, 1 runs onTimer, and any
            // other position runs nothing.
            int res = ((AlertDialog)dialog1).getListView().getCheckedItemPosition();
            if(res==0){
                onSchedule.run();
            }
            if(res==1){
                onTimer.run();
            }
        });
        dialog.setNegativeButton(R.string.settings_task_manager_dialog_cancelbtn, (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }
}
